// Stand-in for the InMobi SDK's ad details; nothing here reads them.
package com.inmobi.ads;

public class AdMetaInfo {
}

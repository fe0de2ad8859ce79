/*
 * Banner sizes a load can ask for; each adapter says which it supports.
 */
package com.draviza.mediation.constants;

public enum BannerSize {
    Banner, IABBanner, Leaderboard, LargeBanner, MediumRectangle
}

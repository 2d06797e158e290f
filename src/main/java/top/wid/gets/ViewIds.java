/*
 * Holds three view ids as named constants, each copied from an R.id value.
 */
package top.wid.gets;

/**
 * The views that TbsPrewActivity looks up by id.
 */
public final class ViewIds {
    public static final int topBar = R.id.topbar;
    public static final int bannerView = R.id.bannerView;
    public static final int readerContainer = R.id.readerContainer;
}

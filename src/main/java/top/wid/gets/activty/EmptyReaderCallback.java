/*
 * Supplies one shared TbsReaderView callback whose onCallBackAction ignores every action, for
 * readers that need no event handling.
 */
package top.wid.gets.activty;

import com.tencent.smtt.sdk.TbsReaderView;

final class EmptyReaderCallback implements TbsReaderView.ReaderCallback {
    public static final EmptyReaderCallback INSTANCE = new EmptyReaderCallback();

    @Override
    public final void onCallBackAction(Integer integer, Object o, Object o1) {
    }
}

/*
 * Opens SimplePlayer and TbsPrewActivity straight from intents and checks the title extra, the
 * shown content, back handling and how a file name maps to a type. intent() turns ads off as a
 * side effect, so neither screen asks for a banner.
 */
package top.wid.gets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import top.wid.gets.activty.SimplePlayer;
import top.wid.gets.activty.TbsPrewActivity;
import top.wid.gets.ad.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class PlayerAndPreviewTest {
    private static View findText(View root, String text) {
        // Matches a TextView whose text is exactly the given string, searching depth first through
        // ToolScreensTest.find.
        return ToolScreensTest.find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static Intent intent(Class<?> screen, String title, String key, String value) {
        // Ads are closed here so that the screens under test skip their banners.
        AdSettings.closeAd = true;
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", title).putExtra(key, value);
    }

    @Test
    public void playerPlaysAddressWithTitleAndBackLeavesFullScreenFirst() {
        String url = "http://127.0.0.1/movie.mp4";
        // Robolectric's media player can only prepare a source it has media info for. This
        // registers 60000 ms of length with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class,
                intent(SimplePlayer.class, "片名", "rawId", url)).setup().get();
        // Runs the posted work, so playback has started before the checks.
        ToolScreensTest.idle(Duration.ZERO);
        QMUITopBarLayout topBar = player.findViewById(R.id.topbar);
        assertEquals("片名", topBar.getTitleView().getText().toString());
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        View root = player.getWindow().getDecorView();
        // The title appears in the player's own controls as well as in the top bar.
        assertTrue(findText(video, "片名") != null);
        assertTrue(video.isPlaying());

        findText(root, "全屏").performClick();
        assertTrue(video.isFullScreen());
        // The first back only leaves full screen and keeps the activity; the second back finishes
        // it.
        player.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void previewShowsTextFileAndRefusesDocx() throws Exception {
        File txt = File.createTempFile("note", ".txt");
        Files.writeString(txt.toPath(), "第一行");
        TbsPrewActivity preview = Robolectric.buildActivity(TbsPrewActivity.class,
                intent(TbsPrewActivity.class, "笔记", "path", txt.getPath())).setup().get();
        QMUITopBarLayout topBar = preview.findViewById(R.id.topbar);
        assertEquals("笔记", topBar.getTitleView().getText().toString());
        // The file's first line shows up as text inside readerContainer.
        assertTrue(findText(preview.findViewById(R.id.readerContainer), "第一行") != null);

        preview = Robolectric.buildActivity(TbsPrewActivity.class,
                intent(TbsPrewActivity.class, "文档", "path", "/sdcard/a.docx")).setup().get();
        // The reader is the first child of readerContainer, and for a docx file it stays empty.
        ViewGroup reader = (ViewGroup) ((ViewGroup) preview.findViewById(R.id.readerContainer)).getChildAt(0);
        assertEquals(0, reader.getChildCount());
    }

    @Test
    public void fileTypeFromEnding() throws Exception {
        // getFileType is private, so it is called through reflection.
        Method type = TbsPrewActivity.class.getDeclaredMethod("getFileType", String.class);
        type.setAccessible(true);
        // A bare instance with no lifecycle run, which is enough for a call that only looks at the
        // name.
        TbsPrewActivity preview = new TbsPrewActivity();
        // Pairs of file name and expected type. An ending outside the list, zip here, comes out as
        // epub.
        String[][] cases = {{"a.doc", "doc"}, {"a.docx", "docx"}, {"b.pptx", "pptx"}, {"c.xls", "xls"},
                {"d.pdf", "pdf"}, {"e.txt", "txt"}, {"f.zip", "epub"}};
        for (String[] c : cases) {
            assertEquals(c[0], c[1], type.invoke(preview, c[0]));
        }
    }
}

/*
 * Previews a document file inside an embedded TbsReaderView. initViews sets the title from the
 * intent, wires the back button and the banner, and creates the reader to fill its container. It
 * then hands the path extra to openFile. openFile builds a bundle with the file path and a temp
 * folder under external storage, and opens the file only if preOpen accepts the type guessed from
 * the file's ending. All views are found through getCachedView, which keeps findViewById results
 * by id, and onDestroy stops the reader.
 */
package top.wid.gets.activty;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.util.HashMap;

import top.wid.gets.R;
import top.wid.gets.ViewIds;
import top.wid.gets.ad.AdActivity;

public final class TbsPrewActivity extends AdActivity {
    private TbsReaderView readerView;

    /**
     * The type is chosen by the path's ending alone, with no dot check, and is case-sensitive.
     * Anything unmatched becomes epub. Example: report.docx fails the doc test and matches docx,
     * while report.DOC falls through to epub.
     */
    private final String getFileType(String path) {
        if (path.endsWith("doc")) {
            return "doc";
        }
        if (path.endsWith("docx")) {
            return "docx";
        }
        if (path.endsWith("ppt")) {
            return "ppt";
        }
        if (path.endsWith("pptx")) {
            return "pptx";
        }
        if (path.endsWith("xls")) {
            return "xls";
        }
        if (path.endsWith("xlsx")) {
            return "xlsx";
        }
        if (path.endsWith("pdf")) {
            return "pdf";
        }
        if (path.endsWith("txt")) {
            return "txt";
        }
        return "epub";
    }

    private final void openFile(String filePath) {
        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", filePath);
        File localFile = Environment.getExternalStorageDirectory();
        localBundle.putString("tempPath", localFile.getAbsolutePath() + "/TbsReaderTemp");
        // openFile must run only after readerView has been created.
        // The file is opened only when preOpen accepts its type. A refusal only prints, and the
        // reader stays empty.
        if (this.readerView.preOpen(getFileType(filePath), false)) {
            System.out.print("准备成功");
            this.readerView.openFile(localBundle);
        } else {
            System.out.print("准备失败");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tbs_prew;
    }


    @Override
    protected void initViews() {
        ((QMUITopBarLayout) getCachedView(ViewIds.topBar)).setTitle(getIntent().getStringExtra("title"));

        ((QMUITopBarLayout) getCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });

        loadAd();
        showBannerAd((FrameLayout) getCachedView(ViewIds.bannerView));

        this.readerView = new TbsReaderView(mContext, EmptyReaderCallback.INSTANCE);
        FrameLayout container = (FrameLayout) getCachedView(ViewIds.readerContainer);
        // MATCH_PARENT for both width and height, so the reader fills the container.
        container.addView(this.readerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The path extra must be present, because getFileType calls endsWith on it.
        String path = getIntent().getStringExtra("path");
        this.openFile(path);
    }

    /**
     * Maps a view id to the view found for it. The map is created on the first lookup.
     */
    private HashMap<Integer, View> viewCache;

    public View getCachedView(final int ids) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View v = viewCache.get(ids);

        // A null from findViewById is stored as well, but it reads back as null, so the lookup is
        // repeated on the next call.
        if (v == null) {
            v = findViewById(ids);
            viewCache.put(ids, v);
        }
        return v;
    }

    @Override
    protected void onDestroy() {
        // The reader is stopped after the activity's own teardown.
        super.onDestroy();
        this.readerView.onStop();
    }
}

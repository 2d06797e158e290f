package top.wid.gets.activty;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.TbsReaderView;

import j.u.d.j_2;
import j.z.g_2;

import java.io.File;
import java.util.HashMap;

import top.wid.gets.R;
import top.wid.gets.ViewIds;
import top.wid.gets.ad.AdActivity;

/**
 * Shows a document file inside a TbsReaderView that is created in code and added to a container.
 */
public final class TbsPrewActivity extends AdActivity {
    private TbsReaderView readerView;

    /**
     * Checks run in this order and the first match wins. A path matching none of them is treated
     * as "epub".
     */
    private final String getFileType(String paramString) {
        if (g_2.k(paramString, "doc", false, 2, null)) {
            return "doc";
        }
        if (g_2.k(paramString, "docx", false, 2, null)) {
            return "docx";
        }
        if (g_2.k(paramString, "ppt", false, 2, null)) {
            return "ppt";
        }
        if (g_2.k(paramString, "pptx", false, 2, null)) {
            return "pptx";
        }
        if (g_2.k(paramString, "xls", false, 2, null)) {
            return "xls";
        }
        if (g_2.k(paramString, "xlsx", false, 2, null)) {
            return "xlsx";
        }
        if (g_2.k(paramString, "pdf", false, 2, null)) {
            return "pdf";
        }
        if (g_2.k(paramString, "txt", false, 2, null)) {
            return "txt";
        }
        return "epub";
    }

    /**
     * Builds the reader arguments: the file to show and a temp path under external storage.
     */
    private final void openFile(String filePath) {
        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", filePath);
        File localFile = Environment.getExternalStorageDirectory();
        j_2.d(localFile, "Environment.getExternalStorageDirectory()");
        localBundle.putString("tempPath", localFile.getAbsolutePath() + "2131623963");
        TbsReaderView localTbsReaderView = this.readerView;
        // This branch ends in a throw, so openFile must run only after readerView has been
        // created.
        if (localTbsReaderView == null) {
            j_2.s("tbsReaderView");
            throw null;
        }
        // The file is opened only when preOpen accepts its type. A refusal only prints, and the
        // reader stays empty.
        if (localTbsReaderView.preOpen(getFileType(filePath), false)) {
            System.out.print("准备成功");
            localTbsReaderView = this.readerView;
            if (localTbsReaderView == null) {
                j_2.s("tbsReaderView");
                throw null;
            }
            localTbsReaderView.openFile(localBundle);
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
            public final void onClick(View it) {
                finish();
            }
        });

        loadAd();
        showBannerAd((FrameLayout) getCachedView(ViewIds.bannerView));

        // The reader is built here rather than inflated, so it must exist before openFile is
        // called below. Its callback ignores every action.
        this.readerView = new TbsReaderView(mContext, EmptyReaderCallback.INSTANCE);
        FrameLayout container = (FrameLayout) getCachedView(ViewIds.readerContainer);
        TbsReaderView localTbsReaderView = this.readerView;
        if (localTbsReaderView == null) {
            j_2.s("tbsReaderView");
            throw null;
        }
        // -1 is MATCH_PARENT for both width and height, so the reader fills the container.
        container.addView(localTbsReaderView, new FrameLayout.LayoutParams(-1, -1));
        String path = getIntent().getStringExtra("path");
        j_2.c(path);
        j_2.d(path, "intent.getStringExtra(\"path\")!!");
        this.openFile(path);
    }

    private HashMap viewCache;

    /**
     * Memoises findViewById by id. A null result is stored, but null counts as a miss, so that id
     * is looked up again on the next call.
     */
    public View getCachedView(final int ids) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View v = (View) viewCache.get(ids);

        if (v == null) {
            v = findViewById(ids);
            viewCache.put(ids, v);
        }
        return v;
    }

    @Override
    protected void onDestroy() {
        // The reader is stopped after the activity's own teardown. A null readerView here ends in
        // a throw.
        super.onDestroy();
        TbsReaderView localTbsReaderView = this.readerView;
        if (localTbsReaderView == null) {
            j_2.s("tbsReaderView");
            throw null;
        }
        localTbsReaderView.onStop();
    }
}

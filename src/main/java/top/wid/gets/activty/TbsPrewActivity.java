package top.wid.gets.activty;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.TbsReaderView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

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
        if (StringsKt.endsWith(paramString, "doc", false)) {
            return "doc";
        }
        if (StringsKt.endsWith(paramString, "docx", false)) {
            return "docx";
        }
        if (StringsKt.endsWith(paramString, "ppt", false)) {
            return "ppt";
        }
        if (StringsKt.endsWith(paramString, "pptx", false)) {
            return "pptx";
        }
        if (StringsKt.endsWith(paramString, "xls", false)) {
            return "xls";
        }
        if (StringsKt.endsWith(paramString, "xlsx", false)) {
            return "xlsx";
        }
        if (StringsKt.endsWith(paramString, "pdf", false)) {
            return "pdf";
        }
        if (StringsKt.endsWith(paramString, "txt", false)) {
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
        Intrinsics.checkNotNullExpressionValue(localFile, "Environment.getExternalStorageDirectory()");
        localBundle.putString("tempPath", localFile.getAbsolutePath() + "/TbsReaderTemp");
        TbsReaderView localTbsReaderView = this.readerView;
        // This branch ends in a throw, so openFile must run only after readerView has been
        // created.
        if (localTbsReaderView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tbsReaderView");
            throw null;
        }
        // The file is opened only when preOpen accepts its type. A refusal only prints, and the
        // reader stays empty.
        if (localTbsReaderView.preOpen(getFileType(filePath), false)) {
            System.out.print("准备成功");
            localTbsReaderView = this.readerView;
            if (localTbsReaderView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tbsReaderView");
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
            Intrinsics.throwUninitializedPropertyAccessException("tbsReaderView");
            throw null;
        }
        // -1 is MATCH_PARENT for both width and height, so the reader fills the container.
        container.addView(localTbsReaderView, new FrameLayout.LayoutParams(-1, -1));
        String path = getIntent().getStringExtra("path");
        Intrinsics.checkNotNull(path);
        Intrinsics.checkNotNullExpressionValue(path, "intent.getStringExtra(\"path\")!!");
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
            Intrinsics.throwUninitializedPropertyAccessException("tbsReaderView");
            throw null;
        }
        localTbsReaderView.onStop();
    }
}

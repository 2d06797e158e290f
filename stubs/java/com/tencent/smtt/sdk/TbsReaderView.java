/*
 * Stand-in for the document SDK's TbsReaderView, whose reader core is downloaded from its maker at
 * run time and can't be had here: it renders a "txt" file as text and refuses other types.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class TbsReaderView extends FrameLayout {
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    public boolean preOpen(String fileType, boolean isTempFile) {
        // Only "txt" passes here; the SDK's reader also opens office and PDF files once its core
        // is loaded.
        return "txt".equals(fileType);
    }

    public void openFile(Bundle bundle) {
        TextView text = new TextView(getContext());
        text.setPadding(24, 24, 24, 24);
        try {
            text.setText(new String(Files.readAllBytes(Paths.get(bundle.getString("filePath"))), StandardCharsets.UTF_8));
        } catch (IOException e) {
            text.setText(e.toString());
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(text);
        removeAllViews();
        addView(scroll, new LayoutParams(-1, -1));
    }

    public void onStop() {
        removeAllViews();
    }
}

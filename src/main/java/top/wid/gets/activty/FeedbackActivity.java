/*
 * Checks the typed feedback and passes it on as a mail draft that another app opens; the app
 * itself sends nothing.
 */
package top.wid.gets.activty;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import top.wid.gets.R;
import top.wid.gets.ad.AdActivity;

/**
 * Feedback: the text is handed to the phone's mail app, addressed to the feedback address.
 */
public class FeedbackActivity extends AdActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("意见反馈");
        // The back arrow in the top bar closes this screen, the same as the system back key.
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.content);
        findViewById(R.id.send).setOnClickListener(v -> {
            // The text is trimmed, so input made only of spaces counts as empty and shows the
            // toast instead of opening mail.
            String text = content.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(mContext, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // ACTION_SENDTO with a mailto: URI can only be taken by mail apps. The address comes
            // from feedback_email, the subject is the app name and the body is the trimmed text.
            Intent intent = new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + getString(R.string.feedback_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(intent);
        });
    }
}

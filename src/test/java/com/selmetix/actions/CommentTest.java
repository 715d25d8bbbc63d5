package com.selmetix.actions;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.comment.CommentActivity;
import com.selmetix.activity.home.interaction.express.details.ExpressDetailsActivity;
import com.selmetix.activity.home.interaction.seekhelp.SeekHelpActivity;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 36: comment on an item from its detail screen, with the comment screen's checks, and delete
 * the comment again; an answer to a help request is checked with the answer's messages.
 */
@RunWith(AppTestRunner.class)
public class CommentTest {

    @Test
    public void commentOnAnExpressItemThenDeleteIt() throws Exception {
        AppRunner.login("demo", "123456");
        MainActivity main = AppRunner.main();
        final ExpressDetailsActivity detail = Ui.openFromHome(main, "express", false, ExpressDetailsActivity.class).get();
        final ListView comments = detail.findViewById(R.id.listView);
        final int before = comments.getCount();

        detail.findViewById(R.id.et_input).performClick();
        ActivityController<CommentActivity> opened = AppRunner.follow(detail, CommentActivity.class);
        final CommentActivity comment = opened.get();
        EditText input = comment.findViewById(R.id.et_content);
        View release = comment.findViewById(R.id.tv_right);

        release.performClick();
        assertEquals(comment.getString(R.string.app_enter_your_comment), ShadowToast.getTextOfLatestToast());
        input.setText("这里有赌博网站");
        release.performClick();
        assertEquals(comment.getString(R.string.app_comment_sensitiveword), ShadowToast.getTextOfLatestToast());
        input.setText("煤价评论煤价评论煤价评论煤价评论煤价评论煤价评论煤价评论煤价评论煤价评论煤价评论煤价评论煤价评论煤价评论");
        assertEquals(50, input.getText().length());
        assertEquals(comment.getString(R.string.app_content_max), ShadowToast.getTextOfLatestToast());

        final String text = "港口报价坚挺 " + System.nanoTime();
        input.setText(text);
        release.performClick();
        AppRunner.idleUntil("the comment to be posted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return comment.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        assertEquals(1, Ui.stored("comments", "comment_content", text, "table_name", "express", "user_id", "1").size());

        shadowOf(detail).receiveResult(opened.getIntent(), Activity.RESULT_OK, shadowOf(comment).getResultIntent());
        AppRunner.idleUntil("the new comment on the detail screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Ui.rowWithText(comments, R.id.tv_content, text) >= 0;
            }
        });
        assertEquals(before + 1, comments.getCount());
        View mine = Ui.row(comments, Ui.rowWithText(comments, R.id.tv_content, text));
        View delete = mine.findViewById(R.id.tv_delete_child);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button2).performClick();
        AppRunner.idleUntil("the comment to be deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Ui.rowWithText(comments, R.id.tv_content, text) < 0;
            }
        });
        assertTrue(Ui.stored("comments", "comment_content", text).isEmpty());
    }

    @Test
    public void anAnswerToAHelpRequestIsCheckedAsAnAnswer() throws Exception {
        AppRunner.login("demo", "123456");
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_help).performClick();
        SeekHelpActivity helps = AppRunner.follow(main, SeekHelpActivity.class).get();
        ListView list = helps.findViewById(R.id.listView);
        Ui.waitRows(list, 0, "the help requests");
        Ui.tapRow(list, 0);
        SeekHelpDetailActivity detail = AppRunner.follow(helps, SeekHelpDetailActivity.class).get();
        detail.findViewById(R.id.et_input).performClick();
        CommentActivity answer = AppRunner.follow(detail, CommentActivity.class).get();
        assertEquals(answer.getString(R.string.app_give_answer), ((TextView) answer.findViewById(R.id.tv_title)).getText().toString());
        answer.findViewById(R.id.tv_right).performClick();
        assertEquals(answer.getString(R.string.app_enter_your_answer), ShadowToast.getTextOfLatestToast());
        ((EditText) answer.findViewById(R.id.et_content)).setText("Online GAMBLING tips");
        answer.findViewById(R.id.tv_right).performClick();
        assertEquals(answer.getString(R.string.app_content_sensitiveword), ShadowToast.getTextOfLatestToast());
        assertTrue(!answer.isFinishing());
    }
}

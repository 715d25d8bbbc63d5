package com.selmetix.actions;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.home.interaction.seekhelp.SeekHelpActivity;
import com.selmetix.activity.home.interaction.seekhelp.detail.SeekHelpDetailActivity;
import com.selmetix.activity.userhome.User2HomeActivity;
import com.selmetix.bean.ZanPhotoBean;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 37: like a help request and an answer on it, see who liked it, open a liker's home page,
 * and take the like back.
 */
@RunWith(AppTestRunner.class)
public class LikeTest {
    private static final String QUESTION = "求推荐靠谱的煤炭质检机构";
    private static final String ANSWER = "推荐找有CMA资质的机构，华北有好几家。";

    @Test
    public void likeAHelpRequestAndAnAnswerThenSeeWhoLikedIt() throws Exception {
        AppRunner.login("lihua", "123456");
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_help).performClick();
        SeekHelpActivity helps = AppRunner.follow(main, SeekHelpActivity.class).get();
        ListView helpList = helps.findViewById(R.id.listView);
        Ui.waitRows(helpList, 0, "the help requests");
        Ui.tapRow(helpList, Ui.rowWithText(helpList, R.id.tv_content, QUESTION));
        final SeekHelpDetailActivity detail = AppRunner.follow(helps, SeekHelpDetailActivity.class).get();
        final ListView answers = detail.findViewById(R.id.listView);
        AppRunner.idleUntil("the answers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Ui.rowWithText(answers, R.id.tv_content, ANSWER) >= 0;
            }
        });
        final TextView likes = detail.findViewById(R.id.tv_zan_number);
        final GridView likers = detail.findViewById(R.id.my_gridView);
        final int before = likers.getCount();
        assertEquals(String.valueOf(before), likes.getText().toString());

        detail.findViewById(R.id.tv_dianzan).performClick();
        waitText(likes, String.valueOf(before + 1));
        assertEquals(1, Ui.stored("praises", "user_id", "3", "m_id", "1", "table_name", "help").size());
        int me = -1;
        for (int i = 0; i < likers.getCount(); i++) {
            if ("3".equals(((ZanPhotoBean) likers.getItemAtPosition(i)).getUser_info().getID())) {
                me = i;
            }
        }
        assertTrue(me >= 0);
        likers.performItemClick(likers.getAdapter().getView(me, null, likers), me, me);
        assertEquals("3", AppRunner.follow(detail, User2HomeActivity.class).getIntent().getStringExtra("app_newsId"));

        final int row = Ui.rowWithText(answers, R.id.tv_content, ANSWER);
        final int answerLikes = Integer.parseInt(((TextView) Ui.row(answers, row).findViewById(R.id.tv_zan_number)).getText().toString());
        Ui.row(answers, row).findViewById(R.id.tv_fabulous).performClick();
        AppRunner.idleUntil("the answer's like", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View r = Ui.row(answers, Ui.rowWithText(answers, R.id.tv_content, ANSWER));
                return String.valueOf(answerLikes + 1).equals(((TextView) r.findViewById(R.id.tv_zan_number)).getText().toString());
            }
        });
        JsonObject answer = Ui.stored("comments", "comment_content", ANSWER).get(0);
        assertEquals(1, Ui.stored("praises", "user_id", "3", "m_id", answer.get("id").getAsString(), "table_name", "comment").size());

        detail.findViewById(R.id.tv_dianzan).performClick();
        waitText(likes, String.valueOf(before));
        assertTrue(Ui.stored("praises", "user_id", "3", "m_id", "1", "table_name", "help").isEmpty());
    }

    private static void waitText(final TextView view, final String text) throws Exception {
        AppRunner.idleUntil("\"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }
}

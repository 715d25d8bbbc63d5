package com.selmetix.community;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.TaskBigImgActivity;
import com.selmetix.activity.classify.ClassifyActivity;
import com.selmetix.activity.home.interaction.certified.CertifiedBean;
import com.selmetix.activity.home.interaction.certified.CertifiedEnterpriseActivity;
import com.selmetix.activity.home.interaction.certified.CityActivity;
import com.selmetix.activity.home.interaction.certified.detail.BusinessDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 35: certified enterprises by city; a city moved to the top; one enterprise opened. */
@RunWith(AppTestRunner.class)
public class CertifiedEnterpriseTest {

    @Test
    public void enterprisesByCityPickACityAndOpenAnEnterprise() throws Exception {
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.tv_right).performClick();
        final ClassifyActivity classify = AppRunner.follow(main, ClassifyActivity.class).get();
        final View[] entry = new View[1];
        AppRunner.idleUntil("the menu's enterprise entry", () -> (entry[0] = tagged(classify.getWindow().getDecorView(), "company,")) != null);
        entry[0].performClick();
        CertifiedEnterpriseActivity cities = AppRunner.follow(classify, CertifiedEnterpriseActivity.class).get();
        final ListView list = cities.findViewById(R.id.listView);
        AppRunner.idleUntil("the cities", () -> list.getCount() >= 2);

        // Picking the last city moves it to the top.
        final String last = ((CertifiedBean) list.getItemAtPosition(list.getCount() - 1)).getName();
        cities.findViewById(R.id.tv_right_menu).performClick();
        Pickers.choose(cities, CityActivity.class, o -> ((CertifiedBean) o).getName().equals(last));
        assertEquals(last, ((CertifiedBean) list.getItemAtPosition(0)).getName());

        // Its enterprises are listed under it; one opens with its details and pictures.
        CertifiedBean city = (CertifiedBean) list.getItemAtPosition(0);
        String name = ((CertifiedBean.ItemBean) city.getItem().get(0)).getCompanyName();
        View row = list.getAdapter().getView(0, null, list);
        ListView enterprises = row.findViewById(R.id.my_listView);
        assertEquals(name, ((TextView) enterprises.getAdapter().getView(0, null, enterprises).findViewById(R.id.tv_companyName)).getText().toString());
        shadowOf(enterprises).performItemClick(0);
        final BusinessDetailsActivity detail = AppRunner.follow(cities, BusinessDetailsActivity.class).get();
        final TextView company = detail.findViewById(R.id.tv_companyName);
        final GridView pictures = detail.findViewById(R.id.gv_picture);
        AppRunner.idleUntil("the enterprise", () -> company.getText().length() > 0 && pictures.getCount() >= 1);
        assertEquals(name, company.getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_phone)).getText().length() > 0);
        detail.findViewById(R.id.iv_picture).performClick();
        assertNotNull(AppRunner.follow(detail, TaskBigImgActivity.class));
    }

    private static View tagged(View view, String prefix) {
        if (view.getId() == R.id.tv_content_shequ && view.getTag() instanceof String && ((String) view.getTag()).startsWith(prefix)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tagged(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package com.selmetix.buy;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selmetix.AppRunner;
import com.selmetix.AppTestRunner;
import com.selmetix.R;
import com.selmetix.activity.MainActivity;
import com.selmetix.activity.mine.cart.ShoppingCartActivity;
import com.selmetix.activity.mine.jurisdiction.JurisdictionActivity;
import com.selmetix.activity.mine.order.OrderActivity;
import com.selmetix.activity.pay.ConfirmOrderActivity;
import com.selmetix.activity.pay.PayMentActivity;
import com.selmetix.activity.price.allData.PriceNewActivity;
import com.selmetix.activity.price.allData.details.PriceDetailsActivity;
import com.selmetix.utils.AppUMS;
import com.paypal.android.sdk.payments.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 44-47: buying, the cart, my orders and my rights. Payments never complete. */
@RunWith(AppTestRunner.class)
public class BuyTest {

    /**
     * Job 44 (Chinese): a price item's "buy" -> the order is made from the cart -> pay with Alipay
     * and UnionPay (the services answer unpaid: "Payment failed"), see the offline transfer; the
     * order stays unpaid and nothing is unlocked.
     */
    @Test
    public void buyAndPay() throws Exception {
        AppRunner.login("demo", "123456");
        String me = AppUMS.getUserId();
        MainActivity main = AppRunner.main();
        main.findViewById(R.id.llt_price).performClick();
        AppRunner.idleUntil("the price tab", () -> main.findViewById(R.id.tv_price_see_all) != null);
        main.findViewById(R.id.tv_price_see_all).performClick();
        PriceNewActivity menus = AppRunner.follow(main, PriceNewActivity.class).get();
        GridView grid = menus.findViewById(R.id.gridView);
        AppRunner.idleUntil("the price menus", () -> grid.getChildCount() >= 2);
        grid.getChildAt(1).findViewById(R.id.price_img).performClick();
        AppRunner.idleUntil("the sub-menus", () -> shadowOf(menus.getApplication()).getLatestPopupWindow() != null
                && shadowOf(menus.getApplication()).getLatestPopupWindow().isShowing());
        ListView subMenus = shadowOf(menus.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        subMenus.performItemClick(subMenus.getAdapter().getView(0, null, subMenus), 0, 0);
        PriceDetailsActivity item = AppRunner.follow(menus, PriceDetailsActivity.class).get();
        AppRunner.idleUntil("the purchase bar", () -> item.findViewById(R.id.llt_title).getVisibility() == View.VISIBLE
                && ((TextView) item.findViewById(R.id.tv_money)).getText().length() > 0);
        assertEquals("¥300", ((TextView) item.findViewById(R.id.tv_money)).getText().toString());
        int orders = BuyHelper.orders(me).size();
        item.findViewById(R.id.tv_buy).performClick();

        ConfirmOrderActivity confirm = AppRunner.follow(item, ConfirmOrderActivity.class).get();
        ListView lines = confirm.findViewById(R.id.listView);
        BuyHelper.rows(lines, 1);
        assertEquals(orders + 1, BuyHelper.orders(me).size());
        assertTrue(BuyHelper.cart(me).isEmpty());
        JsonObject order = BuyHelper.orders(me).get(orders);
        assertTrue(order.toString().contains("主焦煤"));
        assertEquals("¥" + order.get("amount").getAsString(),
                ((TextView) confirm.findViewById(R.id.tv_pay_money)).getText().toString());
        confirm.findViewById(R.id.tv_pay).performClick();

        PayMentActivity pay = AppRunner.follow(confirm, PayMentActivity.class).get();
        TextView code = pay.findViewById(R.id.tv_code);
        AppRunner.idleUntil("the order to pay", () -> code.getText().toString().equals(order.get("code").getAsString()));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rb_alipay).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.rb_pay_pal).getVisibility());
        for (int method : new int[]{R.id.rb_alipay, R.id.rb_union_pay}) {
            ShadowToast.reset();
            ((RadioButton) pay.findViewById(method)).setChecked(true);
            pay.findViewById(R.id.btn_sure_pay).performClick();
            AppRunner.idleUntil("the payment outcome", () -> pay.getString(R.string.app_pay_fail).equals(ShadowToast.getTextOfLatestToast()));
        }
        pay.findViewById(R.id.rlt_002).performClick();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.llt_xianxia_pay).getVisibility());
        assertTrue(((TextView) pay.findViewById(R.id.tv_content_mes)).getText().toString().contains("0000 0000 0000"));
        assertEquals(0, BuyHelper.orders(me).get(orders).get("status").getAsInt());
    }

    /**
     * Job 45 (English): checkout of an empty cart shows its message; two items, one removed, the
     * other checked out; the dollar order offers PayPal, which is handed the order's items.
     */
    @Test
    public void cartAndPayPal() throws Exception {
        AppRunner.login("lihua", "123456");
        String me = AppUMS.getUserId();
        AppUMS.setmLanguage("en");
        try {
            BuyHelper.checkout();
            MainActivity main = AppRunner.main();
            BuyHelper.mine(main, R.id.tv_shopping_cart);
            ShoppingCartActivity cart = AppRunner.follow(main, ShoppingCartActivity.class).get();
            ListView list = cart.findViewById(R.id.listView);
            AppRunner.idleUntil("the empty cart", () -> cart.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
            cart.findViewById(R.id.tv_pay).performClick();
            assertEquals(cart.getString(R.string.app_choose_product), ShadowToast.getTextOfLatestToast());
            cart.finish();

            BuyHelper.addToCart("301", "3");
            BuyHelper.addToCart("401", "6");
            BuyHelper.mine(main, R.id.tv_shopping_cart);
            ShoppingCartActivity cart2 = AppRunner.follow(main, ShoppingCartActivity.class).get();
            ListView list2 = cart2.findViewById(R.id.listView);
            BuyHelper.rows(list2, 2);
            assertEquals("Port FOB", ((TextView) BuyHelper.row(list2, 0).findViewById(R.id.tv_title)).getText().toString());
            BuyHelper.row(list2, 0).findViewById(R.id.tv_delete).performClick();
            BuyHelper.confirmDialog();
            AppRunner.idleUntil("the item removed", () -> list2.getAdapter().getCount() == 1);
            assertEquals(1, BuyHelper.cart(me).size());
            assertEquals("Prime coking coal", ((TextView) BuyHelper.row(list2, 0).findViewById(R.id.tv_title)).getText().toString());
            cart2.findViewById(R.id.tv_pay).performClick();

            ConfirmOrderActivity confirm = AppRunner.follow(cart2, ConfirmOrderActivity.class).get();
            BuyHelper.rows((ListView) confirm.findViewById(R.id.listView), 1);
            assertEquals("$600", ((TextView) confirm.findViewById(R.id.tv_pay_money)).getText().toString());
            confirm.findViewById(R.id.tv_pay).performClick();
            PayMentActivity pay = AppRunner.follow(confirm, PayMentActivity.class).get();
            AppRunner.idleUntil("the dollar order", () -> ((TextView) pay.findViewById(R.id.tv_code)).getText().length() > 0);
            assertEquals(View.VISIBLE, pay.findViewById(R.id.rb_pay_pal).getVisibility());
            assertEquals(View.GONE, pay.findViewById(R.id.rb_we_chat).getVisibility());
            ((RadioButton) pay.findViewById(R.id.rb_pay_pal)).setChecked(true);
            pay.findViewById(R.id.btn_sure_pay).performClick();
            AppRunner.idleUntil("PayPal", () -> {
                Intent next = shadowOf(pay).peekNextStartedActivity();
                return next != null && next.getComponent() != null
                        && PaymentActivity.class.getName().equals(next.getComponent().getClassName());
            });
            assertNotNull(shadowOf(pay).getNextStartedActivity().getParcelableExtra("com.paypal.android.sdk.payment"));
            List<JsonObject> orders = BuyHelper.orders(me);
            assertEquals(0, orders.get(orders.size() - 1).get("status").getAsInt());
        } finally {
            AppUMS.setmLanguage("zh");
        }
    }

    /** Job 46: my orders: pay an unpaid one (it stays unpaid), delete another. */
    @Test
    public void myOrders() throws Exception {
        AppRunner.login("john", "123456");
        String me = AppUMS.getUserId();
        BuyHelper.addToCart("302", "1");
        BuyHelper.checkout();
        BuyHelper.addToCart("102", "3");
        BuyHelper.checkout();
        int count = BuyHelper.orders(me).size();
        MainActivity main = AppRunner.main();
        BuyHelper.mine(main, R.id.tv_order);
        OrderActivity orders = AppRunner.follow(main, OrderActivity.class).get();
        ListView list = orders.findViewById(R.id.listView);
        BuyHelper.rows(list, count);
        String newest = BuyHelper.orders(me).get(count - 1).get("code").getAsString();
        assertTrue(((TextView) BuyHelper.row(list, 0).findViewById(R.id.tv_order_num)).getText().toString().endsWith(newest));

        BuyHelper.row(list, 1).findViewById(R.id.tv_delete).performClick();
        BuyHelper.confirmDialog();
        AppRunner.idleUntil("the order deleted", () -> BuyHelper.orders(me).size() == count - 1);
        AppRunner.idleUntil("the list without it", () -> list.getAdapter().getCount() == count - 1);

        BuyHelper.row(list, 0).findViewById(R.id.tv_Settlement).performClick();
        PayMentActivity pay = AppRunner.follow(orders, PayMentActivity.class).get();
        AppRunner.idleUntil("the order to pay", () -> ((TextView) pay.findViewById(R.id.tv_code)).getText().toString().equals(newest));
        ((RadioButton) pay.findViewById(R.id.rb_alipay)).setChecked(true);
        pay.findViewById(R.id.btn_sure_pay).performClick();
        AppRunner.idleUntil("the payment outcome", () -> pay.getString(R.string.app_pay_fail).equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> left = BuyHelper.orders(me);
        assertEquals(0, left.get(left.size() - 1).get("status").getAsInt());
    }

    /**
     * Job 47: my rights stay empty while nothing is paid, even with an unpaid order; once paid, each
     * right shows with its date, and the one whose date has passed is marked expired, greyed.
     */
    @Test
    public void myRights() throws Exception {
        AppRunner.login("coalwang", "123456");
        BuyHelper.addToCart("1", "12");
        BuyHelper.checkout();
        MainActivity main = AppRunner.main();
        BuyHelper.mine(main, R.id.tv_jurisdiction);
        JurisdictionActivity rights = AppRunner.follow(main, JurisdictionActivity.class).get();
        AppRunner.idleUntil("the empty rights", () -> rights.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) rights.findViewById(R.id.listView)).getAdapter().getCount());

        rights.finish();
        AppRunner.server().store().setPaid(AppUMS.getUserId(), true);
        BuyHelper.mine(main, R.id.tv_jurisdiction);
        JurisdictionActivity paid = AppRunner.follow(main, JurisdictionActivity.class).get();
        ListView list = paid.findViewById(R.id.listView);
        BuyHelper.rows(list, 3);
        String to = paid.getString(R.string.app_validity_to);
        TextView name = BuyHelper.row(list, 0).findViewById(R.id.tv_name);
        assertEquals("全部数据年度订阅", name.getText().toString());
        assertEquals(to + "2099-12-31", ((TextView) BuyHelper.row(list, 0).findViewById(R.id.tv_date)).getText().toString());
        TextView expired = BuyHelper.row(list, 1).findViewById(R.id.tv_date);
        assertEquals(paid.getString(R.string.yiguoqi) + " " + to + "2020-01-31", expired.getText().toString());
        assertEquals(paid.getResources().getColor(R.color.colorCECECE), expired.getCurrentTextColor());
        assertTrue(name.getCurrentTextColor() != expired.getCurrentTextColor());

        // A pull-up asks for the next page, which is empty: the list keeps its three rows.
        View refresh = paid.findViewById(R.id.refreshLayout);
        BuyHelper.pullUp(list);
        AppRunner.idleUntil("the next page", () -> ReflectionHelpers.<Boolean>getField(refresh, "mNoMoreData")
                || list.getAdapter().getCount() > 3);
        assertEquals(3, list.getAdapter().getCount());
    }
}

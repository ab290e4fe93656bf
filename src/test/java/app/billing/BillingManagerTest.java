package app.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.core.BillingViewModel;
import strings.StringDecoder;

import com.android.billingclient.api.BillingClient;
import com.appsflyer.events.SdkContext;
import com.appsflyer.socket.SocketManager;
import com.appsflyer.socket.server.GameServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import events.TrackerManager;
import model.OrderInfo;
import model.User;
import repository.OrderRepository;
import repository.UserRepository;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A plain application: the program's start (GameSdk.init, once a JVM) opens no game socket here; setUp joins billing as it would. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingManagerTest {
    private final BillingManager billing = BillingManager.getInstance();
    private Application app;
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SdkContext.setContext(app);
        UserRepository.getInstance().setUser(new User());
        OrderRepository.getInstance().orderInfo = new OrderInfo();
        BillingClient.reset();
        BillingClient.addProduct("inapp", "coins", "Coins", "$0.99", "$1.99");
        BillingClient.addProduct("subs", "vip", "VIP", "$4.99", "$5.99");
        // No report server address: event reporting is not started by these logins.
        server = new GameServer("", Collections.singletonList("coins"), Collections.singletonList("vip"));
        server.start();
        app.getSharedPreferences(SocketManager.PREFS, Context.MODE_PRIVATE).edit().putString(SocketManager.KEY_SERVER_URL, server.url()).commit();
        // What GameSdk.init and AppActivity.onCreate do for billing.
        TrackerManager.getInstance().init();
        billing.init();
        billing.attach(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @After
    public void tearDown() throws Exception {
        billing.onPause(null);
        SocketManager.getInstance().disconnect();
        server.shutdown();
    }

    @Test
    public void onLoginTheProductIdsGoToTheStoreAndThePricesAndOrdersToTheGame() throws Exception {
        login();
        assertTrue(billing.isBillingInitSuccess());
        assertEquals("VIP", BillingViewModel.getInstance().getTitle("vip"));
        assertTrue(scripts().contains("PluginBridge.onBillingIapItemDetails(\"[{\\\"id\\\":\\\"coins\\\",\\\"price\\\":\\\"$0.99\\\",\\\"originalPrice\\\":\\\"$1.99\\\",\\\"type\\\":\\\"\\\"}]\")"));
        assertTrue(scripts().contains("PluginBridge.onBillingSubscribeItemDetails(\"[{\\\"id\\\":\\\"vip\\\",\\\"price\\\":\\\"$4.99\\\",\\\"originalPrice\\\":\\\"$5.99\\\",\\\"type\\\":\\\"\\\"}]\")"));
        // The login's (empty) orders reach the game too.
        assertTrue(scripts().contains("PluginBridge.onBillingIapUnconsumedItemUpdated(\"[]\")"));
        assertTrue(scripts().contains("PluginBridge.onBillingSubscribeUpdated(\"[]\")"));
    }

    @Test
    public void anArmedPurchaseIsCheckedByTheServerAndItsOrderConsumed() throws Exception {
        login();
        // Unpaid: the store cancels the flow and nothing goes to the server.
        assertTrue(BillingViewModel.getInstance().launchBillingFlow("coins"));
        idle();
        assertTrue(server.requests("purchase").isEmpty());
        assertFalse(BillingViewModel.getInstance().isPurchased("coins"));

        BillingClient.armPurchase("coins");
        assertTrue(BillingViewModel.getInstance().launchBillingFlow("coins"));
        waitFor(() -> scripts().stream().anyMatch(s -> s.startsWith("PluginBridge.onBillingIapUnconsumedItemUpdated(\"[{")));
        assertTrue(BillingViewModel.getInstance().isPurchased("coins"));
        JSONObject check = server.requests("purchase").get(0).getJSONObject("data");
        JSONObject purchase = new JSONObject(check.getString("purchaseData"));
        assertEquals("u1", purchase.getString("obfuscatedAccountId"));
        assertEquals(app.getPackageName(), check.getString("packageName"));
        String orderId = purchase.getString("orderId");
        assertEquals(orderId, OrderRepository.getInstance().orderInfo.orders.get(0).orderId);
        // The key a request waits under is hidden (empty here): a store purchase waits under none.
        assertTrue(pendingRequests().isEmpty());

        billing.consumeBillingIapPurchase(orderId);
        waitFor(() -> scripts().get(scripts().size() - 2).equals("PluginBridge.onBillingIapUnconsumedItemUpdated(\"[]\")"));
        assertEquals(orderId, server.requests("consume").get(0).getJSONObject("data").getString("orderId"));
        // The consumed ids' file name is hidden, so the id is not kept and a second consume is sent again.
        billing.consumeBillingIapPurchase(orderId);
        waitFor(() -> server.requests("consume").size() == 2);

        // A purchase the store did not sign as it stands is refused: here a made-up order with a real signature.
        billing.onPurchase(purchase.put("orderId", "GPA.made-up").toString(), check.getString("signature"));
        waitFor(() -> logs("GameServer").contains("purchase GPA.made-up: -1"));
        // The store still owns the consumed purchase: when the socket logs in again, its check is refused.
        SocketManager.getInstance().disconnect();
        SocketManager.getInstance().init();
        waitFor(() -> logs("GameServer").contains("purchase " + orderId + ": -1"));
        idle();
        List<String> unconsumed = new ArrayList<>(scripts());
        unconsumed.removeIf(s -> !s.startsWith("PluginBridge.onBillingIapUnconsumedItemUpdated"));
        assertEquals("PluginBridge.onBillingIapUnconsumedItemUpdated(\"[]\")", unconsumed.get(unconsumed.size() - 1));
    }

    @Test
    public void pendingRequestsAreSavedOnPauseAndResentOnLogin() throws Exception {
        // The socket is down: the check is not sent and waits under the value of the key the code reads.
        String key = StringDecoder.decode(new byte[]{}, "");
        billing.onPurchase(new JSONObject().put(key, "GPA.1").put("productId", "coins").toString(), "sig");
        assertEquals(Collections.singleton("GPA.1"), pendingRequests().keySet());
        // Pause writes them to a file whose name is hidden (empty): the write fails and they are gone.
        billing.onPause(null);
        assertTrue(pendingRequests().isEmpty());
        billing.onResume(null);
        assertTrue(pendingRequests().isEmpty());

        billing.onPurchase(new JSONObject().put(key, "GPA.2").put("productId", "coins").toString(), "sig");
        login();
        // On login the waiting check is sent again, and waits again for its answer.
        waitFor(() -> server.requests("purchase").size() == 1);
        assertTrue(server.requests("purchase").get(0).toString().contains("GPA.2"));
        assertEquals(Collections.singleton("GPA.2"), pendingRequests().keySet());
    }

    @Test
    public void aSubscriptionIsRecordedUnlessItsOrderHasNotExpired() throws Exception {
        login();
        // A store subscription: its product id key is hidden, so nothing is recorded.
        BillingClient.armPurchase("vip");
        assertTrue(BillingViewModel.getInstance().launchBillingFlow("vip"));
        idle();
        assertTrue(BillingViewModel.getInstance().isPurchased("vip"));
        assertTrue(server.requests("purchase_record").isEmpty());

        // The rule, with the product id under the key the code reads.
        String productKey = StringDecoder.decode(new byte[]{(byte) 66, (byte) 23, (byte) 89, (byte) 85, (byte) 16, (byte) 5, (byte) 70, (byte) 44, (byte) 82}, "");
        String update = new JSONObject().put(productKey, "vip").toString();
        OrderInfo info = new OrderInfo();
        OrderInfo.Order order = new OrderInfo.Order();
        order.id = "vip";
        order.expireSeconds = System.currentTimeMillis() / 1000 + 60;
        info.orders = new ArrayList<>(Collections.singletonList(order));
        OrderRepository.getInstance().orderInfo = info;
        billing.onPurchaseUpdated(update);
        idle();
        assertTrue("an order that has not expired", server.requests("purchase_record").isEmpty());
        order.expireSeconds = System.currentTimeMillis() / 1000 - 1;
        billing.onPurchaseUpdated(update);
        waitFor(() -> server.requests("purchase_record").size() == 1);
        info.orders.clear();
        billing.onPurchaseUpdated(update);
        waitFor(() -> server.requests("purchase_record").size() == 2);
    }

    private void login() throws InterruptedException {
        SocketManager.getInstance().init();
        waitFor(() -> scripts().stream().anyMatch(s -> s.startsWith("PluginBridge.onBillingSubscribeItemDetails")));
    }

    private static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    private static List<String> logs(String tag) {
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            logs.add(item.msg);
        }
        return logs;
    }

    @SuppressWarnings("unchecked")
    private Map<String, ?> pendingRequests() throws Exception {
        Field field = BillingManager.class.getDeclaredField("pendingRequests");
        field.setAccessible(true);
        return (Map<String, ?>) field.get(billing);
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ZERO);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}

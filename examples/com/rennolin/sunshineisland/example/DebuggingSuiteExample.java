package com.rennolin.sunshineisland.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.drabenex.xmediator.core.R;
import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity;
import com.weldedor.android.xmediator.core.debuggingsuite.main.view.DebuggingSuiteActivity;
import com.weldedor.android.xmediator.core.internal.IafActivityLauncher;
import com.weldedor.android.xmediator.unityproxy.XMediatorAdsProxy;
import com.weldedor.android.xmediator.unityproxy.fullscreen.InterstitialAdsProxy;

import kotlinx.coroutines.CompletableDeferredKt;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.MediationBackend;

/**
 * Job 20, the debugging suite: once the SDK has started (its init answer marks the device a test
 * device and turns the suite on), the game's script opens the suite through the Unity proxy; then,
 * as a user would, each button of the main menu is pressed and every screen it leads to is opened
 * under Robolectric (and the screens those lead to: a health-check issue, a placement's events,
 * the vendor list, the developer settings' overlays). The other main menu follows (the answer's
 * scope picks which one the proxy opens), and the IAF show's background screen. For each screen the example prints the texts its views show.
 */
public class DebuggingSuiteExample {

    static final String PLACEMENT = "suite-interstitial";

    public static void run(Activity activity, MediationBackend backend) {
        System.out.println("== debugging suite");
        // The suite's own init (sent when it opens) reads these from the app's init answer.
        backend.putInitFields(XMediatorStartExample.APP_KEY, suiteInitFields());
        // An ad load the event viewer then lists (the SDK keeps viewer events on a test device).
        InterstitialAdsProxy.load(PLACEMENT);
        // The game's CMP stores the user's IAB consent strings where CMPs keep them.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("IABTCF_TCString", "CQBjN4AQBjN4AAHABBENBMFgAP_gAAAAAAAAAAAAAAAA")
                .putString("IABTCF_AddtlConsent", "2~89.2008~dv.")
                .putInt("IABTCF_gdprApplies", 1)
                .apply();
        // A script that waits for the SDK by asking every frame (the health check notices it).
        for (int frame = 0; frame < 10; frame++) XMediatorAdsProxy.isInitialized();
        XMediatorStartExample.idle(2000);
        XMediatorAdsProxy.openDebuggerSuite(activity);
        XMediatorStartExample.idle(1000);
        Activity menu = openStarted(activity, "openDebuggerSuite");
        if (menu != null) tour(menu);
        // The other main menu, started as openDebuggingSuite starts it under the other scope (the
        // init answer's scope picks one: "mm" or none is the loomit scope).
        if (menu instanceof LoomitDebuggingSuiteActivity) {
            DebuggingSuiteActivity.Companion.launch(activity, false);
        } else {
            LoomitDebuggingSuiteActivity.Companion.launch(activity, false);
        }
        XMediatorStartExample.idle(500);
        Activity other = openStarted(activity, "the other variant");
        if (other != null) tour(other);
        // The screen an IAF show puts under its ads: the IAF chain starts it this way before the
        // sequence's first ad, and it signals that it is ready.
        IAFBackgroundActivity.Companion.setReadyDeferred(CompletableDeferredKt.CompletableDeferred(null));
        new IafActivityLauncher(activity).launchActivity();
        Activity background = openStarted(activity, "the IAF show's background");
        if (background != null) {
            System.out.println("   black frame, ready: " + IAFBackgroundActivity.Companion.getReadyDeferred().isCompleted());
            background.finish();
        }
    }

    /** The mediator and its network (the MAX one the app is registered with), an A/B test and the placement. */
    private static JsonObject suiteInitFields() {
        String maxId = "max";
        String json = "{\"mediators\": [{\"id\": \"x3m\", \"name\": \"XMediator\","
                + " \"classname\": \"com.drabenex.xmediator.core.api.XMediatorSdk\","
                + " \"network_classnames\": [{\"id\": \"" + maxId + "\", \"adapter_classnames\": [\""
                + XMediatorStartExample.MAX_NETWORK + "\"]}]}],"
                + " \"networks\": [{\"id\": \"" + maxId + "\", \"name\": \"AppLovin\", \"image_url\": null}],"
                + " \"ab_tests\": [{\"id\": 7, \"name\": \"waterfall_test\", \"user_group\": \"A\", \"groups\": [\"A\", \"B\"]}],"
                + " \"placements\": [{\"id\": \"" + PLACEMENT + "\", \"name\": \"Interstitial\"}]}";
        return JsonParser.parseString(json).getAsJsonObject();
    }

    /** Opens the suite through the Unity proxy and prints the main menu it opens. */
    static void open(Activity activity) {
        XMediatorAdsProxy.openDebuggerSuite(activity);
        XMediatorStartExample.idle(1000);
        openStarted(activity, "openDebuggerSuite");
    }

    /** The main menu's buttons, in the order it shows them, and what each opens. */
    private static void tour(Activity menu) {
        int[] buttons = {
                R.id.healthCheckSection, R.id.buttonAppInfo, R.id.buttonIntegrationReport, R.id.buttonInAppTesting,
                R.id.buttonABTesting, R.id.buttonEventViewer, R.id.buttonPrivacySettings, R.id.buttonAdQuality,
                R.id.buttonAdSimulationConfig, R.id.buttonTestingTools,
        };
        for (int id : buttons) {
            Activity screen = press(menu, id);
            if (screen == null) continue;
            leadsOn(screen);
            screen.finish();
        }
        // The developer settings overlay, and the two overlays its rows open.
        if (clickText(menu, "Developer settings")) {
            View settings = overlay(menu, "Developer settings");
            // Its ad unit tests: what the SDK answers for the fullscreen formats, shown in a toast.
            for (String test : new String[] {"Is ready any Interstitial?", "Is ready any Rewarded?"}) {
                if (clickText(settings, test)) System.out.println("   " + test + " -> " + ShadowToast.getTextOfLatestToast());
            }
            if (clickText(settings, "Smart Buffer")) overlay(menu, "Smart Buffer");
            if (clickText(settings, "Memory Inspector")) overlay(menu, "Memory Inspector");
        }
    }

    /** Clicks the clickable view (or its nearest clickable parent) showing this text. */
    private static boolean clickText(Object where, String text) {
        View root = where instanceof Activity ? ((Activity) where).getWindow().getDecorView() : (View) where;
        View found = findText(root, text);
        while (found != null && !found.isClickable()) {
            found = found.getParent() instanceof View ? (View) found.getParent() : null;
        }
        if (found == null) return false;
        found.performClick();
        XMediatorStartExample.idle(500);
        return true;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The overlay laid last over the activity's content, printed like a screen. */
    private static View overlay(Activity activity, String what) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        System.out.println("-- " + what + " -> " + top.getClass().getSimpleName());
        print(top, "   ");
        return top;
    }

    /** The screens a screen of the menu leads to: its first row or button of that kind. */
    private static void leadsOn(Activity screen) {
        View issues = screen.findViewById(R.id.healthCheckSections);
        if (issues instanceof ViewGroup) {
            // Its rows: a header per priority, "High priority (n)", and under it that priority's issues.
            ViewGroup rows = (ViewGroup) issues;
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                if (row instanceof TextView && !((TextView) row).getText().toString().endsWith(")")) {
                    open(screen, row, "an issue");
                    break;
                }
            }
        }
        View events = screen.findViewById(R.id.eventsList);
        if (events instanceof ListView && ((ListView) events).getAdapter() != null
                && ((ListView) events).getAdapter().getCount() > 0) {
            ListView list = (ListView) events;
            list.getAdapter().getView(0, null, list).performClick();
            XMediatorStartExample.idle(300);
            Activity detail = openStarted(screen, "the first placement");
            if (detail != null) detail.finish();
        }
        View vendors = screen.findViewById(R.id.vendorsListButton);
        if (vendors != null && vendors.getVisibility() == View.VISIBLE) open(screen, vendors, "vendor list");
    }

    private static Activity press(Activity menu, int id) {
        View button = menu.findViewById(id);
        if (button == null || button.getVisibility() != View.VISIBLE) return null;
        return open(menu, button, label(button));
    }

    private static Activity open(Activity from, View view, String what) {
        view.performClick();
        XMediatorStartExample.idle(300);
        return openStarted(from, what);
    }

    /** Builds the activity the last click or call started, the way Android would, and prints what it shows. */
    @SuppressWarnings("unchecked")
    private static Activity openStarted(Activity from, String what) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            System.out.println("-- " + what + ": nothing started");
            return null;
        }
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            XMediatorStartExample.idle(500);
            System.out.println("-- " + what + " -> " + type.getSimpleName());
            print(screen.getWindow().getDecorView(), "   ");
            return screen;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One line per visible text: labels, values, buttons and switches, rows of lists. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                String line = text.toString().trim().replace('\n', ' ');
                if (view instanceof CompoundButton) line += ((CompoundButton) view).isChecked() ? " [on]" : " [off]";
                System.out.println(indent + line);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    private static String label(View button) {
        List<String> texts = new ArrayList<>();
        collect(button, texts);
        return texts.isEmpty() ? button.getResources().getResourceEntryName(button.getId()) : texts.get(0);
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

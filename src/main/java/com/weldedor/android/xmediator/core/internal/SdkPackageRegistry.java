/*
 * Static table that attributes code to an SDK by class name. Each AdCategory pairs a short name
 * with a set of package prefixes, and sdkPackages collects all of them. ErrorAttributor and
 * StackTraceMatcher read this set and check each stack frame's class name against every prefix with a
 * case-sensitive startsWith. Which packages belong to which SDK is therefore decided only by this
 * table.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

public final class SdkPackageRegistry {

    public static final Set sdkPackages;

    static {
        // Prefixes ending in a dot match whole package segments only. Those without one, such as
        // the last entry on the next line, also match any longer name that begins with the same
        // characters.
        AdCategory applovin = new AdCategory("applovin", ArraysKt.toSet(new String[]{"com.applovin.", "com.iab.omid.library.applovin."}));
        AdCategory aps = new AdCategory("aps", ArraysKt.toSet(new String[]{"com.amazon.device.ads", "com.amazon.aps.", "com.iab.omid.library.amazon"}));
        AdCategory facebook = new AdCategory("facebook", SetsKt.setOf("com.facebook.ads."));
        AdCategory fyber = new AdCategory("fyber", ArraysKt.toSet(new String[]{"com.fyber.inneractive.sdk.", "com.fyber.marketplace.", "com.digitalturbine.ignite.", "com.iab.omid.library.fyber."}));
        // The first prefix here also covers every class the previous entry lists under the same
        // root. A frame from there therefore matches both entries, and the name reported depends
        // on the order in which sdkPackages yields them.
        AdCategory fairbid = new AdCategory("fairbid", ArraysKt.toSet(new String[]{"com.fyber.", "com.digitalturbine.onedt."}));
        AdCategory moloco = new AdCategory("moloco", SetsKt.setOf("com.moloco.sdk."));
        AdCategory chartboost = new AdCategory("chartboost", SetsKt.setOf("com.chartboost.sdk."));
        AdCategory adcolony = new AdCategory("adcolony", ArraysKt.toSet(new String[]{"com.adcolony.sdk.", "com.iab.omid.library.adcolony."}));
        AdCategory google = new AdCategory("google", ArraysKt.toSet(new String[]{"com.google.android.gms.ads.", "com.google.android.gms.internal.ads.", "com.google.android.libraries.ads.", "ads_mobile_sdk.", "com.google.android.ump."}));
        AdCategory hyprmx = new AdCategory("hyprmx", ArraysKt.toSet(new String[]{"com.hyprmx.android.", "com.koushikdutta.quack.", "com.iab.omid.library.jungroup."}));
        AdCategory tappx = new AdCategory("tappx", ArraysKt.toSet(new String[]{"com.tappx.", "com.iab.omid.library.tappx."}));
        AdCategory inmobi = new AdCategory("inmobi", ArraysKt.toSet(new String[]{"com.inmobi.", "com.iab.omid.library.inmobi."}));
        AdCategory ironsource = new AdCategory("ironsource", ArraysKt.toSet(new String[]{"com.ironsource.", "com.unity3d.mediation.", "com.unity3d.ironsourceads.", "com.iab.omid.library.ironsrc."}));
        AdCategory mintegral = new AdCategory("mintegral", ArraysKt.toSet(new String[]{"com.mbridge.msdk.", "com.iab.omid.library.mmadbridge."}));
        AdCategory mobilefuse = new AdCategory("mobilefuse", ArraysKt.toSet(new String[]{"com.mobilefuse.", "com.iab.omid.library.mobilefuse."}));
        AdCategory nefta = new AdCategory("nefta", SetsKt.setOf("com.nefta.sdk."));
        AdCategory ogury = new AdCategory("ogury", ArraysKt.toSet(new String[]{"com.ogury.", "io.presage.", "com.iab.omid.library.ogury"}));
        AdCategory pangle = new AdCategory("pangle", ArraysKt.toSet(new String[]{"com.bytedance.", "com.bykv.vk.openvk.", "com.apm.insight.", "com.pgl.ssdk.", "com.iab.omid.library.bytedance"}));
        AdCategory stack = new AdCategory("stack", ArraysKt.toSet(new String[]{"io.bidmachine.", "com.explorestack."}));
        AdCategory unity = new AdCategory("unity", ArraysKt.toSet(new String[]{"com.unity3d.ads.", "com.unity3d.services.", "com.unity3d.scar.", "gatewayprotocol.", "com.iab.omid.library.unity3d."}));
        AdCategory yandex = new AdCategory("yandex", ArraysKt.toSet(new String[]{"com.yandex.mobile.ads.", "com.yandex.ads.", "com.monetization.ads.", "yads."}));
        AdCategory vungle = new AdCategory("vungle", ArraysKt.toSet(new String[]{"com.vungle.ads.", "com.iab.omid.library.vungle."}));
        AdCategory pollfish = new AdCategory("pollfish", SetsKt.setOf("com.pollfish."));
        AdCategory appharbr = new AdCategory("appharbr", ArraysKt.toSet(new String[]{"com.appharbr.", "p.haeg.w."}));
        AdCategory appsflyer = new AdCategory("appsflyer", SetsKt.setOf("com.appsflyer."));
        // The mediation library's own packages are listed as well, so frames from this code are
        // attributed to this entry rather than left unmatched.
        AdCategory xmediator = new AdCategory("xmediator", ArraysKt.toSet(new String[]{"com.drabenex.xmediator.", "com.drabenex.android.xmediator.", "com.weldedor.android.", "com.weldedor.xmediator."}));
        // Adding an SDK means creating a new AdCategory and including it here; a package defined
        // above but left out of this array is never matched.
        sdkPackages = ArraysKt.toSet(new AdCategory[]{applovin, aps, facebook, fyber, fairbid, moloco, chartboost, adcolony, google, hyprmx, tappx, inmobi, ironsource, mintegral, mobilefuse, nefta, ogury, pangle, stack, unity, yandex, vungle, pollfish, appharbr, appsflyer, xmediator});
    }
}

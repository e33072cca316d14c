/*
 * Static table that attributes code to an SDK by class name. Each SdkPackage pairs a short name
 * with a set of package prefixes, and sdkPackages collects all of them. SdkStackTraceResolver
 * reads this set and checks each stack frame's class name against every prefix with a
 * case-sensitive startsWith. Which packages belong to which SDK is therefore decided only by this
 * table.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Set;

import unnamed.ArraySets;
import unnamed.SetFactory;

public final class SdkPackageRegistry implements SdkMatcher {

    public static final Set sdkPackages;

    static {
        // Prefixes ending in a dot match whole package segments only. Those without one, such as
        // the last entry on the next line, also match any longer name that begins with the same
        // characters.
        SdkPackage applovin = new SdkPackage("applovin", ArraySets.toSet(new String[]{"com.applovin.", "com.iab.omid.library.applovin."}));
        SdkPackage aps = new SdkPackage("aps", ArraySets.toSet(new String[]{"com.amazon.device.ads", "com.amazon.aps.", "com.iab.omid.library.amazon"}));
        SdkPackage facebook = new SdkPackage("facebook", SetFactory.setOf("com.facebook.ads."));
        SdkPackage fyber = new SdkPackage("fyber", ArraySets.toSet(new String[]{"com.fyber.inneractive.sdk.", "com.fyber.marketplace.", "com.digitalturbine.ignite.", "com.iab.omid.library.fyber."}));
        // The first prefix here also covers every class the previous entry lists under the same
        // root. A frame from there therefore matches both entries, and the name reported depends
        // on the order in which sdkPackages yields them.
        SdkPackage fairbid = new SdkPackage("fairbid", ArraySets.toSet(new String[]{"com.fyber.", "com.digitalturbine.onedt."}));
        SdkPackage moloco = new SdkPackage("moloco", SetFactory.setOf("com.moloco.sdk."));
        SdkPackage chartboost = new SdkPackage("chartboost", SetFactory.setOf("com.chartboost.sdk."));
        SdkPackage adcolony = new SdkPackage("adcolony", ArraySets.toSet(new String[]{"com.adcolony.sdk.", "com.iab.omid.library.adcolony."}));
        SdkPackage google = new SdkPackage("google", ArraySets.toSet(new String[]{"com.google.android.gms.ads.", "com.google.android.gms.internal.ads.", "com.google.android.libraries.ads.", "ads_mobile_sdk.", "com.google.android.ump."}));
        SdkPackage hyprmx = new SdkPackage("hyprmx", ArraySets.toSet(new String[]{"com.hyprmx.android.", "com.koushikdutta.quack.", "com.iab.omid.library.jungroup."}));
        SdkPackage tappx = new SdkPackage("tappx", ArraySets.toSet(new String[]{"com.tappx.", "com.iab.omid.library.tappx."}));
        SdkPackage inmobi = new SdkPackage("inmobi", ArraySets.toSet(new String[]{"com.inmobi.", "com.iab.omid.library.inmobi."}));
        SdkPackage ironsource = new SdkPackage("ironsource", ArraySets.toSet(new String[]{"com.ironsource.", "com.unity3d.mediation.", "com.unity3d.ironsourceads.", "com.iab.omid.library.ironsrc."}));
        SdkPackage mintegral = new SdkPackage("mintegral", ArraySets.toSet(new String[]{"com.mbridge.msdk.", "com.iab.omid.library.mmadbridge."}));
        SdkPackage mobilefuse = new SdkPackage("mobilefuse", ArraySets.toSet(new String[]{"com.mobilefuse.", "com.iab.omid.library.mobilefuse."}));
        SdkPackage nefta = new SdkPackage("nefta", SetFactory.setOf("com.nefta.sdk."));
        SdkPackage ogury = new SdkPackage("ogury", ArraySets.toSet(new String[]{"com.ogury.", "io.presage.", "com.iab.omid.library.ogury"}));
        SdkPackage pangle = new SdkPackage("pangle", ArraySets.toSet(new String[]{"com.bytedance.", "com.bykv.vk.openvk.", "com.apm.insight.", "com.pgl.ssdk.", "com.iab.omid.library.bytedance"}));
        SdkPackage stack = new SdkPackage("stack", ArraySets.toSet(new String[]{"io.bidmachine.", "com.explorestack."}));
        SdkPackage unity = new SdkPackage("unity", ArraySets.toSet(new String[]{"com.unity3d.ads.", "com.unity3d.services.", "com.unity3d.scar.", "gatewayprotocol.", "com.iab.omid.library.unity3d."}));
        SdkPackage yandex = new SdkPackage("yandex", ArraySets.toSet(new String[]{"com.yandex.mobile.ads.", "com.yandex.ads.", "com.monetization.ads.", "yads."}));
        SdkPackage vungle = new SdkPackage("vungle", ArraySets.toSet(new String[]{"com.vungle.ads.", "com.iab.omid.library.vungle."}));
        SdkPackage pollfish = new SdkPackage("pollfish", SetFactory.setOf("com.pollfish."));
        SdkPackage appharbr = new SdkPackage("appharbr", ArraySets.toSet(new String[]{"com.appharbr.", "p.haeg.w."}));
        SdkPackage appsflyer = new SdkPackage("appsflyer", SetFactory.setOf("com.appsflyer."));
        // The mediation library's own packages are listed as well, so frames from this code are
        // attributed to this entry rather than left unmatched.
        SdkPackage xmediator = new SdkPackage("xmediator", ArraySets.toSet(new String[]{"com.drabenex.xmediator.", "com.drabenex.android.xmediator.", "com.weldedor.android.", "com.weldedor.xmediator."}));
        // Adding an SDK means creating a new SdkPackage and including it here; a package defined
        // above but left out of this array is never matched.
        sdkPackages = ArraySets.toSet(new SdkPackage[]{applovin, aps, facebook, fyber, fairbid, moloco, chartboost, adcolony, google, hyprmx, tappx, inmobi, ironsource, mintegral, mobilefuse, nefta, ogury, pangle, stack, unity, yandex, vungle, pollfish, appharbr, appsflyer, xmediator});
    }
}

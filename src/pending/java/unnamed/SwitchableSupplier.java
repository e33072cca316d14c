/*
 * Deferred five-argument call that captures five values and an opcode. On invoke it casts the
 * values to one of two static helpers' parameter types and returns that helper's result. Opcode 0
 * goes to bh.a; every other opcode goes to rh0.a.
 */
package unnamed;

import com.inmobi.media.rh0;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public final class SwitchableSupplier implements Function0 {
    public final int opcode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The opcode is the last constructor argument here, after all five values.
     */
    public SwitchableSupplier(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {

        this.opcode = i;

        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                // The third value must be the bh instance itself, passed among the arguments of
                // its own static helper.
                return com.chartboost.sdk.impl.bh.a(
                    (com.chartboost.sdk.impl.m1) this.first,
                    (com.chartboost.sdk.impl.q1) this.second,
                    (com.chartboost.sdk.impl.bh) this.third,
                    (com.chartboost.sdk.impl.de) this.fourth,
                    (com.chartboost.sdk.impl.t7) this.fifth
                );
            // The third and fifth values must both be ArrayList and the fourth a Ref. A null
            // passes these casts and reaches rh0.a as null.
            default:
                return rh0.a(
                    (XmlPullParser) this.first,
                    (rh0) this.second,
                    (ArrayList) this.third,
                    (Ref) this.fourth,
                    (ArrayList) this.fifth
                );
        }
    }
}

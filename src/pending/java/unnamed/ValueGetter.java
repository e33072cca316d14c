/*
 * Zero-argument Kotlin function that calls AdSession3.c with the stored owner on each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueGetter extends FunctionBase implements Function0 {

	public final AdSession3 owner;

	public ValueGetter(AdSession3 owner) {
		super(0);
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		return AdSession3.c(owner);
	}
}

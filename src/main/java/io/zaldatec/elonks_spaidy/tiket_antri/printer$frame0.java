/*
 * Keeps one state value and two no-argument procedures over it, both run through apply0 by
 * selector. Each reads the value through state(), which raises a runtime error when it is unbound,
 * and compares it with the YAIL not-equal primitive.
 */
package io.zaldatec.elonks_spaidy.tiket_antri;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

/**
 * Holds the state of one SmoothBT1$OnBTStateChanged call and the two operands of its and-check:
 * selector 1 tests that the state is not 2 (discovery started), selector 2 that it is neither 0
 * (connecting) nor -3 (disconnected).
 */
public class printer$frame0 extends ModuleBody {
    Object $state;
    /**
     * Selectors 1 and 2 are the only ones apply0 and match0 accept here; the final 0 registers
     * them as taking no arguments.
     */
    final ModuleMethod lambda$Fn18 = new ModuleMethod(this, 1, null, 0);
    final ModuleMethod lambda$Fn19 = new ModuleMethod(this, 2, null, 0);

    // A Package value marks the variable as unbound.
    Object state() {
        if (this.$state instanceof Package) {
            return runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(printer.Lit93), " is not bound in the current context" }), "Unbound Variable");
        }
        return this.$state;
    }

    Object lambda18() {
        return runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(state(), printer.Lit94), printer.Lit95, "\u2260");
    }

    Object lambda19() {
        // A Scheme `and`: when the first comparison yields Boolean.FALSE, checked by identity, the
        // second comparison is skipped and FALSE is returned. Otherwise the second comparison's
        // result is returned.
        if (runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(state(), printer.Lit96), printer.Lit97, "\u2260") == Boolean.FALSE) {
            return Boolean.FALSE;
        }
        return runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(state(), printer.Lit98), printer.Lit99, "\u2260");
    }

    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        int i = moduleMethod.selector;
        if (i == 1) {
            return lambda18();
        }
        if (i != 2) {
            return super.apply0(moduleMethod);
        }
        return lambda19();
    }

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        int i = moduleMethod.selector;
        if (i != 1 && i != 2) {
            return super.match0(moduleMethod, callContext);
        }
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
    }
}

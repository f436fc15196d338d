/*
 * Holds two captured values, $tag and $value, and exposes two zero-argument procedures that test
 * them with the runtime's equality primitive. One procedure compares $tag with the string
 * "offline" and the other compares $value with Ambil.Lit13. match0 accepts a call for selector 1
 * or 2 with no arguments, and apply0 then routes that selector to checkTag or checkValue. Both
 * procedures read the fields when they are called, so each sees the value last assigned.
 */
package io.zaldatec.elonks_spaidy.tiket_antri;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Ambil$frame0 extends ModuleBody {
    Object $tag;
    Object $value;
    /**
     * Selector 1 here and 2 below are what apply0 and match0 switch on, so renumbering one means
     * changing both methods.
     */
    final ModuleMethod lambda$Fn68 = new ModuleMethod(this, 1, null, 0);
    final ModuleMethod lambda$Fn69 = new ModuleMethod(this, 2, null, 0);

    Object checkTag() {
        Object obj;
        ModuleMethod moduleMethod = runtime.yail$Mnequal$Qu;
        // A Package value marks the variable as unbound
        if (this.$tag instanceof Package) {
            Object[] objArr = new Object[3];
            objArr[0] = "The variable ";
            objArr[1] = runtime.getDisplayRepresentation(Ambil.Lit275);
            objArr[2] = " is not bound in the current context";
            obj = runtime.signalRuntimeError(strings.stringAppend(objArr), "Unbound Variable");
        } else {
            obj = this.$tag;
        }
        // The result is whatever the equality primitive returns for the pair; when the variable is
        // unbound, the error raised above is reported first.
        return runtime.callYailPrimitive(moduleMethod, LList.list2(obj, "offline"), Ambil.Lit296, "=");
    }

    Object checkValue() {
        Object obj;
        ModuleMethod moduleMethod = runtime.yail$Mnequal$Qu;
        if (this.$value instanceof Package) {
            Object[] objArr = new Object[3];
            objArr[0] = "The variable ";
            objArr[1] = runtime.getDisplayRepresentation(Ambil.Lit277);
            objArr[2] = " is not bound in the current context";
            obj = runtime.signalRuntimeError(strings.stringAppend(objArr), "Unbound Variable");
        } else {
            obj = this.$value;
        }
        // Same test as checkTag, but it compares against Ambil.Lit13 and names Lit277 when the
        // value is unbound.
        return runtime.callYailPrimitive(moduleMethod, LList.list2(obj, Ambil.Lit13), Ambil.Lit297, "=");
    }

    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        int i = moduleMethod.selector;
        if (i == 1) {
            return checkTag();
        }
        // Any selector other than 1 or 2 falls back to ModuleBody's default handling.
        if (i != 2) {
            return super.apply0(moduleMethod);
        }
        return checkValue();
    }

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        int i = moduleMethod.selector;
        if (i == 1) {
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        } else if (i != 2) {
            return super.match0(moduleMethod, callContext);
        } else {
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        }
    }
}

/*
 * Routes Kawa procedure calls for the printer screen. matchN accepts a selector for its argument
 * count by storing the ModuleMethod and that count in the CallContext, and applyN runs the
 * matching code. That code is either a numbered static lambda of printer or a form or event method
 * on $main, such as the button, list picker and SmoothBT1 Bluetooth handlers. A selector missing
 * from the arity the call uses falls back to ModuleBody, so each matchN must list exactly the
 * cases its applyN handles.
 */
package io.zaldatec.elonks_spaidy.tiket_antri;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * The frame the printer screen builds its procedures on: each selector runs the method the
 * constructor built it for, by the number of arguments it is applied to.
 */
public class printer$frame extends ModuleBody {
    /**
     * The printer instance that handlers and form helpers run on; it must be set before any
     * selector calling $main is applied.
     */
    printer $main;

    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Zero-argument selectors: 21 to 34, 36 to 45 and 48. 35, 46 and 47 are omitted because
        // they take one or two arguments.
        switch (moduleMethod.selector) {
            case 21:
                return printer.lambda2();
            case 22:
                // Void call, so the Scheme caller receives Values.empty as its no-value result.
                this.$main.$define();
                return Values.empty;
            case 23:
                return printer.lambda3();
            case 24:
                return printer.lambda5();
            case 25:
                return printer.lambda4();
            case 26:
                return printer.lambda6();
            case 27:
                return this.$main.printer$Initialize();
            case 28:
                return this.$main.printer$BackPressed();
            case 29:
                return printer.lambda7();
            case 30:
                return printer.lambda8();
            case 31:
                return this.$main.Button1$Click();
            case 32:
                return printer.lambda9();
            case 33:
                return printer.lambda10();
            case 34:
                return this.$main.List_Picker1$BeforePicking();
            case 36:
                return printer.lambda11();
            case 37:
                return printer.lambda12();
            case 38:
                return this.$main.Button2$Click();
            case 39:
                return printer.lambda13();
            case 40:
                return printer.lambda14();
            case 41:
                return this.$main.Button3$Click();
            case 42:
                return printer.lambda15();
            case 43:
                return printer.lambda16();
            case 44:
                return printer.lambda17();
            case 45:
                return printer.lambda18();
            case 48:
                return this.$main.NaraLoading1$LoadLayoutClicked();
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
        switch (moduleMethod.selector) {
            case 5:
                return this.$main.getSimpleName(arg1);
            case 6:
                this.$main.androidLogForm(arg1);
                return Values.empty;
            case 8:
                return this.$main.lookupInFormEnvironment((Symbol) arg1);
            case 10:
                // Boxed to the shared constants so Scheme code can compare the result by identity
                // with Boolean.FALSE.
                return this.$main.isBoundInFormEnvironment((Symbol) arg1) ? Boolean.TRUE : Boolean.FALSE;
            case 15:
                this.$main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 16:
                this.$main.sendError(arg1);
                return Values.empty;
            case 17:
                this.$main.processException(arg1);
                return Values.empty;
            case 35:
                // AfterPicking is the one screen handler taking a single argument; the other
                // one-argument selectors are form helpers.
                return this.$main.List_Picker1$AfterPicking(arg1);
            default:
                return super.apply1(moduleMethod, arg1);
        }
    }

    @Override
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
        switch (moduleMethod.selector) {
            case 7:
                this.$main.addToFormEnvironment((Symbol) arg1, arg2);
                return Values.empty;
            case 8:
                return this.$main.lookupInFormEnvironment((Symbol) arg1, arg2);
            case 11:
                this.$main.addToGlobalVarEnvironment((Symbol) arg1, arg2);
                return Values.empty;
            case 12:
                this.$main.addToEvents(arg1, arg2);
                return Values.empty;
            case 14:
                this.$main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 20:
                return this.$main.lookupHandler(arg1, arg2);
            case 46:
                // Both Bluetooth event handlers receive their two event arguments unchanged from
                // the dispatch call.
                return this.$main.SmoothBT1$OnDevicesFound(arg1, arg2);
            case 47:
                return this.$main.SmoothBT1$OnBTStateChanged(arg1, arg2);
            default:
                return super.apply2(moduleMethod, arg1, arg2);
        }
    }

    @Override
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (moduleMethod.selector) {
            case 13:
                this.$main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 18:
                return this.$main.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4) ? Boolean.TRUE : Boolean.FALSE;
            case 19:
                // Scheme truth: anything but Boolean.FALSE, including an empty list, becomes true.
                this.$main.dispatchGenericEvent((Component) arg1, (String) arg2, arg3 != Boolean.FALSE, (Object[]) arg4);
                return Values.empty;
            default:
                return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
        }
    }

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        int i = moduleMethod.selector;
        // The ranges encode the apply0 case list. For example, 35 fails both ranges and goes to
        // the superclass, while 48 is accepted on its own. Adding a zero-argument case to apply0
        // needs a matching change here.
        if ((i >= 21 && i <= 34) || (i >= 36 && i <= 45) || i == 48) {
            // Storing the method and a pc of 0 routes the call to apply0; returning 0 reports a
            // match.
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        }
        return super.match0(moduleMethod, callContext);
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 5: case 6: case 8: case 10: case 15: case 16: case 17: case 35:
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, arg1, callContext);
        }
    }

    @Override
    public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callContext) {
        switch (moduleMethod.selector) {
            // Must list the same selectors as apply2, including the two SmoothBT1 events 46 and
            // 47.
            case 7: case 8: case 11: case 12: case 14: case 20: case 46: case 47:
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, arg1, arg2, callContext);
        }
    }

    @Override
    public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 13: case 18: case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, arg1, arg2, arg3, arg4, callContext);
        }
    }
}

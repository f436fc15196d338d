/*
 * Routes Kawa procedure calls for the about screen. Each ModuleMethod carries a selector number,
 * and the matchN method for the call's argument count accepts it by recording the method and that
 * count in the CallContext. The applyN method with the same count then runs the screen code for
 * that selector, either an instance method on $main or a static of about. A selector the matching
 * arity does not list falls back to ModuleBody, so the selector sets in each matchN and applyN
 * pair must stay identical. Selector 4 is listed for both one and two arguments.
 */
package io.zaldatec.elonks_spaidy.tiket_antri;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * The frame the about screen builds its procedures on: each selector runs the method the
 * constructor built it for, by the number of arguments it is applied to.
 */
public class about$frame extends ModuleBody {
    /**
     * The about instance whose methods the instance selectors call; it must be set before any of
     * them runs. The static selectors, such as nullValue, do not read it.
     */
    about $main;

    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Only selectors that take no arguments. The about.x calls are statics, and the rest, such
        // as $define and the Initialize and BackPressed handlers, go through $main.
        switch (moduleMethod.selector) {
            case 17:
                return about.nullValue();
            case 18:
                // $define returns nothing, so Values.empty gives the Scheme caller its no-value
                // result. The other void calls below do the same.
                this.$main.$define();
                return Values.empty;
            case 19:
                return about.setSideMenuColor();
            case 20:
                return about.setSideMenuColorAgain();
            case 21:
                return about.pDecProcedure();
            case 24:
                return about.pCloseScreenProcedure();
            case 27:
                return about.pBuatProcedure();
            case 28:
                return about.sidebarTitleList();
            case 29:
                return about.alfaValueThunk();
            case 31:
                return about.sidebarRange();
            case 33:
                return about.imageSideRange();
            case 34:
                return about.sidebarAddItemProcedure();
            case 35:
                return about.imageSideList();
            case 36:
                return about.setAppProperties();
            case 37:
                return this.$main.about$Initialize();
            case 38:
                return this.$main.about$BackPressed();
            case 39:
                return about.setWebViewerProperties();
            case 40:
                return about.setWebViewerPropertiesAgain();
            case 41:
                return about.setBannerAdUnit();
            case 42:
                return about.setBannerAdUnitAgain();
            case 43:
                return about.setSideMenuHeader();
            case 44:
                return about.setSideMenuHeaderAgain();
            case 46:
                return about.setInterstitialAdUnit();
            case 47:
                return about.setInterstitialAdUnitAgain();
            // Any selector not listed here, including ones handled by another arity, goes to the
            // ModuleBody default instead of running screen code.
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                return this.$main.getSimpleName(arg1);
            case 2:
                this.$main.androidLogForm(arg1);
                return Values.empty;
            case 4:
                // The cast throws ClassCastException when the argument is not a Symbol, as in case
                // 3 and 7 of apply2.
                return this.$main.lookupInFormEnvironment((Symbol) arg1);
            case 6:
                // The Java boolean is boxed to the shared Boolean constants because Scheme-side
                // results are tested by identity against Boolean.FALSE, as printer$frame0 does.
                return this.$main.isBoundInFormEnvironment((Symbol) arg1) ? Boolean.TRUE : Boolean.FALSE;
            case 11:
                this.$main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 12:
                this.$main.sendError(arg1);
                return Values.empty;
            case 13:
                this.$main.processException(arg1);
                return Values.empty;
            case 22:
                return about.pCloseScreen(arg1);
            case 23:
                return about.pCloseScreenAgain(arg1);
            case 25:
                return about.makeColorFromPalette(arg1);
            case 26:
                return about.makeColorFromPaletteAgain(arg1);
            case 30:
                return about.sidebarAddItem(arg1);
            case 32:
                return about.imageSideSetItem(arg1);
            case 45:
                return this.$main.Side_Menu_Layout1$OnMenuItemClick(arg1);
            default:
                return super.apply1(moduleMethod, arg1);
        }
    }

    @Override
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
        switch (moduleMethod.selector) {
            case 3:
                this.$main.addToFormEnvironment((Symbol) arg1, arg2);
                return Values.empty;
            // The same selector as the one-argument lookup, with a second argument passed through.
            // This lets lookupInFormEnvironment be called with or without it.
            case 4:
                return this.$main.lookupInFormEnvironment((Symbol) arg1, arg2);
            case 7:
                this.$main.addToGlobalVarEnvironment((Symbol) arg1, arg2);
                return Values.empty;
            case 8:
                this.$main.addToEvents(arg1, arg2);
                return Values.empty;
            case 10:
                this.$main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 16:
                return this.$main.lookupHandler(arg1, arg2);
            default:
                return super.apply2(moduleMethod, arg1, arg2);
        }
    }

    @Override
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (moduleMethod.selector) {
            case 9:
                this.$main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 14:
                // The casts require a Component, two Strings and an Object[]; a list or other
                // sequence for arg4 fails with ClassCastException.
                return this.$main.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4) ? Boolean.TRUE : Boolean.FALSE;
            case 15:
                // Scheme truth: every value except Boolean.FALSE counts as true, so an empty list
                // or 0 in arg3 passes true.
                this.$main.dispatchGenericEvent((Component) arg1, (String) arg2, arg3 != Boolean.FALSE, (Object[]) arg4);
                return Values.empty;
            default:
                return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
        }
    }

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 17: case 18: case 19: case 20: case 21: case 24: case 27: case 28: case 29: case 31:
            case 33: case 34: case 35: case 36: case 37: case 38: case 39: case 40: case 41: case 42:
            case 43: case 44: case 46: case 47:
                // Recording the method and pc, the argument count, lets the later apply step
                // choose apply0. Returning 0 reports the match.
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1: case 2: case 4: case 6: case 11: case 12: case 13: case 22: case 23: case 25:
            case 26: case 30: case 32: case 45:
                callContext.proc = moduleMethod;
                // pc 1 sends the call to apply1. The selector list must match the apply1 cases,
                // with 4 also listed in match2.
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, arg1, callContext);
        }
    }

    @Override
    public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 3: case 4: case 7: case 8: case 10: case 16:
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
            // Selectors 9, 14 and 15 are the only four-argument entries; pc 4 sends them to
            // apply4.
            case 9: case 14: case 15:
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, arg1, arg2, arg3, arg4, callContext);
        }
    }
}

// Stand-in for the builder's block runtime module: what the compiled screens call to reach their
// components by name, coerce block arguments to their declared types, and run the list, color,
// comparison and screen primitives.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;
import java.util.StringJoiner;

public class runtime extends ModuleBody {
    /**
     * Created before the procedures below, which are all built on it.
     */
    public static final runtime $instance = new runtime();

    /**
     * A built app is never the live-testing REPL, so the screens always take their queued path.
     */
    public static final Boolean $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    /**
     * The screen whose environments the lookups below read; see setThisForm.
     */
    public static Object $Stthis$Mnform$St;
    public static final Object $Stthe$Mnnull$Mnvalue$St = null;

    private static final String FORM_ENVIRONMENT = "form$Mnenvironment";
    private static final String GLOBAL_VAR_ENVIRONMENT = "global$Mnvar$Mnenvironment";

    /**
     * Returned by the coercions when a value does not fit the wanted type.
     */
    private static final Object NOT_COERCIBLE = new Object();

    /**
     * numArgs for a procedure taking any number of arguments.
     */
    private static final int ANY_COUNT = -4096;

    private static final int GET_PROPERTY = 1;
    private static final int YAIL_EQUAL = 2;
    private static final int YAIL_NOT_EQUAL = 3;
    private static final int MAKE_YAIL_LIST = 4;
    private static final int YAIL_LIST_GET_ITEM = 5;
    private static final int YAIL_LIST_LENGTH = 6;
    private static final int SPLIT_COLOR = 7;
    private static final int MAKE_COLOR = 8;
    private static final int YAIL_NOT = 9;
    private static final int CLOSE_SCREEN = 10;
    private static final int OPEN_ANOTHER_SCREEN = 11;
    private static final int CLOSE_APPLICATION = 12;

    /**
     * apply2(componentOrName, propertySymbol): the value of that property.
     */
    public static final ModuleMethod get$Mnproperty = new ModuleMethod($instance, GET_PROPERTY, "get-property", 8194);
    public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, YAIL_EQUAL, "yail-equal?", ANY_COUNT);
    public static final ModuleMethod yail$Mnnot$Mnequal$Qu = new ModuleMethod($instance, YAIL_NOT_EQUAL, "yail-not-equal?", ANY_COUNT);
    public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, MAKE_YAIL_LIST, "make-yail-list", ANY_COUNT);
    public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, YAIL_LIST_GET_ITEM, "yail-list-get-item", ANY_COUNT);
    public static final ModuleMethod yail$Mnlist$Mnlength = new ModuleMethod($instance, YAIL_LIST_LENGTH, "yail-list-length", ANY_COUNT);
    public static final ModuleMethod split$Mncolor = new ModuleMethod($instance, SPLIT_COLOR, "split-color", ANY_COUNT);
    public static final ModuleMethod make$Mncolor = new ModuleMethod($instance, MAKE_COLOR, "make-color", ANY_COUNT);
    public static final ModuleMethod yail$Mnnot = new ModuleMethod($instance, YAIL_NOT, "yail-not", ANY_COUNT);
    public static final ModuleMethod close$Mnscreen = new ModuleMethod($instance, CLOSE_SCREEN, "close-screen", ANY_COUNT);
    public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, OPEN_ANOTHER_SCREEN, "open-another-screen", ANY_COUNT);
    public static final ModuleMethod close$Mnapplication = new ModuleMethod($instance, CLOSE_APPLICATION, "close-application", ANY_COUNT);

    /**
     * Runs the primitive chosen by the method's selector; every fixed-arity call ends up here.
     */
    @Override
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        switch (method.selector) {
            case GET_PROPERTY:
                return getProperty(args[0], args[1]);
            case YAIL_EQUAL:
                return yailEquals(args[0], args[1]) ? Boolean.TRUE : Boolean.FALSE;
            case YAIL_NOT_EQUAL:
                return yailEquals(args[0], args[1]) ? Boolean.FALSE : Boolean.TRUE;
            case MAKE_YAIL_LIST:
                return YailList.makeList(args);
            case YAIL_LIST_GET_ITEM:
                return listGetItem((List<?>) args[0], ((Number) args[1]).intValue());
            case YAIL_LIST_LENGTH:
                return Integer.valueOf(((List<?>) args[0]).size());
            case SPLIT_COLOR:
                return splitColor(((Number) args[0]).intValue());
            case MAKE_COLOR:
                return makeColor((List<?>) args[0]);
            case YAIL_NOT:
                // Only false is false; any other value counts as true.
                return Boolean.FALSE.equals(args[0]) ? Boolean.TRUE : Boolean.FALSE;
            case CLOSE_SCREEN:
                Form.finishActivity();
                return null;
            case OPEN_ANOTHER_SCREEN:
                Form.switchForm(args[0].toString());
                return null;
            case CLOSE_APPLICATION:
                Form.finishApplication();
                return null;
            default:
                return super.applyN(method, args);
        }
    }

    public static void initRuntime() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    /**
     * Makes the screen in front the one whose names the lookups resolve.
     */
    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
        currentEnvironment(GLOBAL_VAR_ENVIRONMENT).put(name, value);
        return null;
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) {
        currentEnvironment(FORM_ENVIRONMENT).put(name, value);
    }

    /**
     * Only the REPL takes this path, and a built app is never the REPL.
     */
    public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initThunk) {
        return null;
    }

    /**
     * The component or handler bound to the name in the current screen, or false when unbound.
     */
    public static Object lookupInCurrentFormEnvironment(Symbol name) {
        return lookup(currentEnvironment(FORM_ENVIRONMENT), name, Boolean.FALSE);
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
        return lookup(currentEnvironment(GLOBAL_VAR_ENVIRONMENT), name, defaultValue);
    }

    /**
     * Sets a property: the value is coerced to the type symbol's type, then handed to the
     * component's one-argument method named like the property.
     */
    public static Object setAndCoerceProperty$Ex(Object componentOrName, Object propertySymbol, Object value, Object typeSymbol) {
        Object component = resolveComponent(componentOrName);
        String property = propertySymbol.toString();
        Object[] args = coerceArgs(new Object[] { value }, new Object[] { typeSymbol }, property);
        return invokeMethod(component, property, args);
    }

    /**
     * Calls the component's method of that name with the arguments coerced to their types.
     */
    public static Object callComponentMethod(Object componentName, Object methodName, Object argsLList, Object typesLList) {
        Object component = resolveComponent(componentName);
        String name = methodName.toString();
        Object[] args = coerceArgs(((LList) argsLList).toArray(), ((LList) typesLList).toArray(), name);
        return sanitizeComponentData(invokeMethod(component, name, args));
    }

    /**
     * Applies a primitive procedure to the arguments coerced to their types; blockName names the
     * block in error messages.
     */
    public static Object callYailPrimitive(Object procedure, Object argsLList, Object typesLList, Object blockName) {
        Object[] args = coerceArgs(((LList) argsLList).toArray(), ((LList) typesLList).toArray(), blockName);
        try {
            return ((Procedure) procedure).applyN(args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Turns a plain java.util.List, and the lists inside it, into YailLists; anything else is
     * returned as it is.
     */
    public static Object sanitizeComponentData(Object data) {
        if (!(data instanceof List<?> items) || data instanceof YailList) {
            return data;
        }
        YailList list = YailList.makeEmptyList();
        for (Object item : items) {
            list.add(sanitizeComponentData(item));
        }
        return list;
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError((message == null) ? null : message.toString(),
            (errorType == null) ? null : errorType.toString());
    }

    /**
     * The value as the blocks show it: null is *nothing*, a symbol its name, a whole floating
     * number has no ".0", a list is [a, b].
     */
    public static String getDisplayRepresentation(Object value) {
        if (value == null) {
            return "*nothing*";
        }
        if (value instanceof Symbol symbol) {
            return symbol.getName();
        }
        if ((value instanceof Double || value instanceof Float) && isIntegral((Number) value)) {
            return new BigDecimal(((Number) value).doubleValue()).toPlainString();
        }
        if (value instanceof List<?> items) {
            StringJoiner joiner = new StringJoiner(", ", "[", "]");
            for (Object item : items) {
                joiner.add(getDisplayRepresentation(item));
            }
            return joiner.toString();
        }
        return value.toString();
    }

    /**
     * Calls proc with each whole number from start to end inclusive, counting up by step.
     */
    public static Object yailForRange(Object proc, Object start, Object end, Object step) {
        Procedure body = (Procedure) proc;
        int last = ((Number) end).intValue();
        int delta = ((Number) step).intValue();
        try {
            for (int i = ((Number) start).intValue(); i <= last; i += delta) {
                body.apply1(Integer.valueOf(i));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        return null;
    }

    /**
     * Runs the thunks in order and stops at the first that returns false, returning false;
     * returns true when none did.
     */
    public static Object processAndDelayed$V(Object[] thunks) {
        try {
            for (Object thunk : thunks) {
                if (Boolean.FALSE.equals(((Procedure) thunk).apply0())) {
                    return Boolean.FALSE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        return Boolean.TRUE;
    }

    private static Object getProperty(Object componentOrName, Object propertySymbol) {
        Object component = resolveComponent(componentOrName);
        return sanitizeComponentData(invokeMethod(component, propertySymbol.toString(), new Object[0]));
    }

    /**
     * Numbers, and text that reads as a number, compare by value; other text by its characters;
     * anything else by equals.
     */
    private static boolean yailEquals(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        Number x = toNumber(a);
        Number y = toNumber(b);
        if (x != null && y != null) {
            return x.doubleValue() == y.doubleValue();
        }
        if (a instanceof CharSequence && b instanceof CharSequence) {
            return a.toString().equals(b.toString());
        }
        return a.equals(b);
    }

    /**
     * The item at a 1-based index.
     */
    private static Object listGetItem(List<?> list, int index) {
        if (index < 1 || index > list.size()) {
            signalRuntimeError("Select list item: Attempt to get item number " + index + " of a list of length "
                + list.size() + ": " + getDisplayRepresentation(list), "Invalid list operation");
        }
        return list.get(index - 1);
    }

    /**
     * An ARGB color as [red, green, blue, alpha].
     */
    private static YailList splitColor(int argb) {
        return YailList.makeList(new Object[] {
            Integer.valueOf((argb >> 16) & 0xFF),
            Integer.valueOf((argb >> 8) & 0xFF),
            Integer.valueOf(argb & 0xFF),
            Integer.valueOf((argb >>> 24) & 0xFF) });
    }

    /**
     * [red, green, blue] or [red, green, blue, alpha] as an ARGB int; alpha is 255 when left out.
     * For example [102, 255, 255, 130] gives 0x8266FFFF.
     */
    private static Integer makeColor(List<?> parts) {
        int red = colorPart(parts.get(0));
        int green = colorPart(parts.get(1));
        int blue = colorPart(parts.get(2));
        int alpha = (parts.size() > 3) ? colorPart(parts.get(3)) : 255;
        return Integer.valueOf((alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF));
    }

    private static int colorPart(Object part) {
        return toNumber(part).intValue();
    }

    private static Object resolveComponent(Object componentOrName) {
        return (componentOrName instanceof Symbol name) ? lookupInCurrentFormEnvironment(name) : componentOrName;
    }

    /**
     * The current screen's environment held in that public field, or null when it has none.
     */
    private static Environment currentEnvironment(String fieldName) {
        Object form = $Stthis$Mnform$St;
        if (form == null) {
            return null;
        }
        try {
            return (Environment) form.getClass().getField(fieldName).get(form);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static Object lookup(Environment environment, Symbol name, Object defaultValue) {
        return (environment != null && environment.isBound(name)) ? environment.get(name) : defaultValue;
    }

    /**
     * Coerces each argument to the type symbol at its position; no types means no coercion. A
     * misfit signals a "Bad arguments to" error for the block.
     */
    private static Object[] coerceArgs(Object[] args, Object[] types, Object blockName) {
        if (types.length == 0) {
            return args;
        }
        Object[] coerced = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            coerced[i] = (i < types.length) ? coerce(args[i], types[i].toString()) : args[i];
            if (coerced[i] == NOT_COERCIBLE) {
                StringJoiner shown = new StringJoiner(", ");
                for (Object arg : args) {
                    shown.add(getDisplayRepresentation(arg));
                }
                signalRuntimeError("The operation " + blockName + " cannot accept the arguments: " + shown,
                    "Bad arguments to " + blockName);
            }
        }
        return coerced;
    }

    private static Object coerce(Object arg, String type) {
        switch (type) {
            case "text":
                return (arg == null) ? NOT_COERCIBLE : getDisplayRepresentation(arg);
            case "number":
                Number number = toNumber(arg);
                return (number == null) ? NOT_COERCIBLE : number;
            case "boolean":
                return (arg instanceof Boolean) ? arg : NOT_COERCIBLE;
            case "list":
                return (arg instanceof List) ? sanitizeComponentData(arg) : NOT_COERCIBLE;
            case "component":
                Object component = resolveComponent(arg);
                return (component instanceof Component) ? component : NOT_COERCIBLE;
            default:
                return arg;
        }
    }

    /**
     * A number as it is, text that reads as a decimal number as a Long (whole) or Double, else
     * null.
     */
    private static Number toNumber(Object value) {
        if (value instanceof Number number) {
            return number;
        }
        if (!(value instanceof CharSequence)) {
            return null;
        }
        BigDecimal parsed;
        try {
            parsed = new BigDecimal(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
        try {
            return Long.valueOf(parsed.longValueExact());
        } catch (ArithmeticException e) {
            return Double.valueOf(parsed.doubleValue());
        }
    }

    private static boolean isIntegral(Number number) {
        double value = number.doubleValue();
        return value == Math.rint(value) && !Double.isInfinite(value);
    }

    /**
     * Calls the target's public method of that name whose parameters take the arguments. An
     * exception thrown inside the method comes out as it is.
     */
    private static Object invokeMethod(Object target, String name, Object[] args) {
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) || method.getParameterCount() != args.length) {
                continue;
            }
            Object[] converted = convertArgs(args, method.getParameterTypes());
            if (converted == null) {
                continue;
            }
            try {
                Object result = method.invoke(target, converted);
                // Reflection may box a boolean as a fresh object; the screens compare with
                // Boolean.FALSE by identity.
                return (result instanceof Boolean) ? Boolean.valueOf((Boolean) result) : result;
            } catch (InvocationTargetException e) {
                throw rethrow(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return signalRuntimeError("No method " + name + " of " + getDisplayRepresentation(target)
            + " takes " + args.length + " argument(s) like these", "Invalid method");
    }

    /**
     * The arguments converted to the parameter types, or null when one does not fit.
     */
    private static Object[] convertArgs(Object[] args, Class<?>[] types) {
        Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            converted[i] = convertArg(args[i], types[i]);
            if (converted[i] == NOT_COERCIBLE) {
                return null;
            }
        }
        return converted;
    }

    /**
     * Numbers go to int or float through intValue() or floatValue(), so the IntNum 4293848814
     * (0xFFEEEEEE) becomes the int -1118482. Strings take any value's text.
     */
    private static Object convertArg(Object value, Class<?> type) {
        if (type == boolean.class) {
            return (value instanceof Boolean) ? value : NOT_COERCIBLE;
        }
        if (type.isPrimitive()) {
            if (!(value instanceof Number number)) {
                return NOT_COERCIBLE;
            }
            if (type == int.class) {
                return Integer.valueOf(number.intValue());
            }
            if (type == float.class) {
                return Float.valueOf(number.floatValue());
            }
            return NOT_COERCIBLE;
        }
        if (value == null) {
            return null;
        }
        if (type == String.class) {
            return value.toString();
        }
        return type.isInstance(value) ? value : NOT_COERCIBLE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

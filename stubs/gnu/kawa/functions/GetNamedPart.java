// Stand-in for the Scheme runtime's gnu.kawa.functions.GetNamedPart: only what the compiled screens call.
package gnu.kawa.functions;

import gnu.mapping.Procedure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * (object:name) gives a procedure that calls the object's public method of that name with the
 * arguments it is given.
 */
public class GetNamedPart {
    public static final Procedure getNamedPart = new Procedure() {
        @Override
        public Object apply2(Object object, Object name) {
            String methodName = name.toString();
            return new Procedure() {
                @Override
                public Object applyN(Object[] args) throws Throwable {
                    return invoke(object, methodName, args);
                }
            };
        }
    };

    private static Object invoke(Object object, String name, Object[] args) throws Throwable {
        // Takes the first public method, in the unspecified order getMethods returns, whose name
        // and argument count fit, where Kawa ranks the overloads and picks the most specific one.
        for (Method method : object.getClass().getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                try {
                    return method.invoke(object, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new RuntimeException("no public method " + name + " taking " + args.length
                + " arguments in " + object.getClass().getName());
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            boolean fits = args[i] == null ? !types[i].isPrimitive()
                    : types[i].isPrimitive() || types[i].isInstance(args[i]);
            if (!fits) {
                return false;
            }
        }
        return true;
    }
}

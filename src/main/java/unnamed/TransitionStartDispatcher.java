/*
 * Start listener that forwards each dispatch to the listener's onTransitionStart with the same
 * transition and running flag. It also provides a static helper that joins a string, a number, a
 * string, a number and a string.
 */
package unnamed;

public final class TransitionStartDispatcher implements Cancellable.StartListener {

    public static StringBuilder concatParts(String str1,int num1,int num2,String str2,String str3){
        // Example: ("a", 1, 2, "-", "z") gives "a1-2z", since num1 is appended before str2 and
        // num2 after it.
        StringBuilder s = new StringBuilder(str1);
        s = s.append(num1);
        s = s.append(str2);
        s = s.append(num2);
        s = s.append(str3);

        return s;
    }
    @Override
    public void dispatch(Cancellable.TransitionListener transitionListener, Cancellable transition, boolean
            running) {
        transitionListener.onTransitionStart(transition, running);
    }
}

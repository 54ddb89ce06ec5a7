/*
 * Observer that, for each non-null text value, notifies the owner of the change and then clears
 * the owner's error state. A null value changes nothing.
 */
package unnamed;

public final class TextChangeObserver implements Observer {
    public final ErrorTextOwner owner;

    @Override
    public final void onChanged(Object text) {

        ErrorTextOwner textOwner = this.owner;
        if ((CharSequence) text != null) {
            textOwner.onTextChanged();
            textOwner.errorState.setValue(null);
        }

    }

    public TextChangeObserver(ErrorTextOwner owner) {
        this.owner = owner;
    }
}

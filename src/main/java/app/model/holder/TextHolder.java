package app.model.holder;

/**
 * The no-argument constructor leaves text null, and null is allowed.
 */
public final class TextHolder {
    @s.d.a.e_2
    public String text;

    @s.d.a.e_2
    public final String getText() {
        return text;
    }

    public final void setText(@s.d.a.e_2 String text) {
        this.text = text;
    }

    public TextHolder() {
    }

    public TextHolder(@s.d.a.e_2 String text) {
        this.text = text;
    }
}

package app.model.holder;

// 可空文本容器
public final class OptionalTextHolder {
    @s.d.a.e_2
    public String text;

    @s.d.a.e_2
    public final String getText() {
        return text;
    }

    public final void setText(@s.d.a.e_2 String text) {
        this.text = text;
    }

    /**
     * text stays null until setText is called.
     */
    public OptionalTextHolder() {
    }

    public OptionalTextHolder(@s.d.a.e_2 String text) {
        this.text = text;
    }
}

package app.chat2;

public final class ItemHolder {

    public final HistoryFragment item;

    public ItemHolder(HistoryFragment container) {
        this.item = container;
    }
}

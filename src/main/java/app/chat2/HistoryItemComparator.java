package app.chat2;

import com.mellavo.camerastudy.http.bean.HistoryItem;

import java.util.Comparator;

/** Orders history rows newest first by their create_at text ("<day> <time>"). */
public final class HistoryItemComparator implements Comparator<Object> {
    @Override
    public int compare(Object a, Object b) {
        return ((HistoryItem) b).getCreate_at().compareTo(((HistoryItem) a).getCreate_at());
    }
}

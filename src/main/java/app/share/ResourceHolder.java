package app.share;

public abstract class ResourceHolder {
   public static final s1.c_2 DEFAULT_STYLE;

   static {
      PopupHandler first = PopupHandler.FIRST;
      // Built once at class load and wraps the shared FIRST handler.
      DEFAULT_STYLE = new s1.c_2(-202952952, first, false);
   }
}

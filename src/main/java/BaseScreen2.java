public final class BaseScreen2
{
    public static final int lineHeight = TextUtil.defaultFont.font.getHeight();
    public static final int footerHeight = lineHeight + 4;
}

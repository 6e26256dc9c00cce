/**
 * Shows a message over the current screen for three seconds: showAlert records the text and the
 * time, and GameCanvas.paint calls paint after the screen's own paint, so the box lands on top.
 */
public final class AlertBox
{
    public static String text;
    private static long shownAt;

    public static void showAlert(final String text) {
        AlertBox.text = text;
        AlertBox.shownAt = System.currentTimeMillis();
    }

    public static void paint(final Graphics graphics) {
        // text stays set after the three seconds pass; only the time check hides the box.
        if (AlertBox.text != null && System.currentTimeMillis() - AlertBox.shownAt < 3000) {
            // The wrap width is the box width less 8, for the 4-pixel text inset on each side; two
            // lines give a box 2*13+8 = 34 pixels high.
            final String[] lines = TextUtil.defaultFont.wrapLines(AlertBox.text, GameCanvas.canvasWidth - 28);
            Font.drawTextBox(graphics, 10, 10, GameCanvas.canvasWidth - 20, lines.length * 13 + 8, lines);
        }
    }
}

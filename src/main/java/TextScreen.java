public final class TextScreen extends BaseScreen
{
    private String[] lines;
    public Settings textPanel;
    private int margin;

    public TextScreen() {
        this.margin = 40;
        if (GameCanvas.canvasWidth <= 176) {
            this.margin = 10;
        }
        this.textPanel = new Settings();
        this.textPanel.x = this.margin + 10;
        this.textPanel.y = GameCanvas.canvasHeight - BaseScreen.lineHeight - 43;
        this.textPanel.width = GameCanvas.canvasWidth - 2 * (this.margin + 10);
        this.textPanel.height = BaseScreen.lineHeight + 2;
        this.textPanel.focused = true;
        this.scrollHeight = this.textPanel.scrollMax;
    }
    
    public final void setContent(final String text, final Camera cmd, final int cursor) {
        this.textPanel.setText("");
        this.textPanel.setCursor(cursor);
        this.lines = TextUtil.defaultFont.wrapLines(text, GameCanvas.canvasWidth - (this.margin << 1));
        super.leftCommand = new Camera(Strings.TITLE, GameCanvas.getViewWidth(), 8882, null);
        super.rightCommand = cmd;
        GameCanvas.currentScreen = this;
    }
    
    @Override
    public final void paint(final Graphics graphics) {
        Font.drawTextBox(graphics, this.margin, GameCanvas.canvasHeight - 77 - BaseScreen.footerHeight, GameCanvas.canvasWidth - (this.margin << 1), 69, this.lines);
        this.textPanel.paint(graphics);
        super.paint(graphics);
    }
    
    @Override
    public final void handleKey(final int n) {
        this.textPanel.handleKey(n);
        super.handleKey(n);
    }
    
    @Override
    public final void update() {
        this.textPanel.update();
        super.update();
    }
}

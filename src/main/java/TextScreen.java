public final class TextScreen extends BaseScreen
{
    private String[] lines;
    public Settings textField;
    private int margin;

    public TextScreen() {
        this.margin = 40;
        if (GameCanvas.canvasWidth <= 176) {
            this.margin = 10;
        }
        this.textField = new Settings();
        this.textField.x = this.margin + 10;
        this.textField.y = GameCanvas.canvasHeight - BaseScreen.lineHeight - 43;
        this.textField.width = GameCanvas.canvasWidth - 2 * (this.margin + 10);
        this.textField.height = BaseScreen.lineHeight + 2;
        this.textField.focused = true;
        this.scrollHeight = this.textField.scrollMax;
    }
    
    public final void setContent(final String text, final Camera cmd, final int cursor) {
        this.textField.setText("");
        this.textField.setCursor(cursor);
        this.lines = TextUtil.defaultFont.wrapLines(text, GameCanvas.canvasWidth - (this.margin << 1));
        super.leftCommand = new Camera(Strings.OK, GameCanvas.canvasWidth, 8882, null);
        super.rightCommand = cmd;
        GameCanvas.currentScreen = this;
    }
    
    @Override
    public final void paint(final Graphics graphics) {
        Font.drawTextBox(graphics, this.margin, GameCanvas.canvasHeight - 77 - BaseScreen.footerHeight, GameCanvas.canvasWidth - (this.margin << 1), 69, this.lines);
        this.textField.paint(graphics);
        super.paint(graphics);
    }
    
    @Override
    public final void handleKey(final int keyCode) {
        this.textField.handleKey(keyCode);
        super.handleKey(keyCode);
    }
    
    @Override
    public final void update() {
        this.textField.update();
        super.update();
    }
}

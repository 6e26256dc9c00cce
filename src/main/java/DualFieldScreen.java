public final class DualFieldScreen extends BaseScreen implements ScreenListener
{
    private String[] lines;
    public Settings firstField;
    public Settings secondField;
    private int margin;
    private int activeField;
    private int lineCount;
    private int labelWidth;

    public DualFieldScreen(final String firstLabel, final String secondLabel) {
        this.labelWidth = ((TextUtil.defaultFont.textWidth(firstLabel) > TextUtil.defaultFont.textWidth(secondLabel)) ? TextUtil.defaultFont.textWidth(firstLabel) : TextUtil.defaultFont.textWidth(secondLabel));
        this.margin = 40;
        this.activeField = 0;
        if (GameCanvas.canvasWidth <= 176) {
            this.margin = 10;
        }
        this.firstField = new Settings();
        this.firstField.x = this.margin + this.labelWidth + 10;
        this.firstField.y = GameCanvas.canvasHeight - 2 * BaseScreen.lineHeight - 50;
        this.firstField.width = GameCanvas.canvasWidth - 2 * this.margin - this.labelWidth - 20;
        this.firstField.height = BaseScreen.lineHeight + 2;
        this.firstField.focused = true;
        this.firstField.label = firstLabel;
        this.secondField = new Settings();
        this.secondField.x = this.margin + this.labelWidth + 10;
        this.secondField.y = GameCanvas.canvasHeight - BaseScreen.lineHeight - 43;
        this.secondField.width = GameCanvas.canvasWidth - 2 * this.margin - this.labelWidth - 20;
        this.secondField.height = BaseScreen.lineHeight + 2;
        this.secondField.label = secondLabel;
        this.scrollHeight = this.firstField.scrollMax;
    }
    
    public final void setContent(final String text, final Camera leftCommand, final Camera rightCommand, final int firstCursor, final int secondCursor) {
        this.firstField.setText("");
        this.firstField.setCursor(firstCursor);
        this.secondField.setText("");
        this.secondField.setCursor(secondCursor);
        this.lines = TextUtil.defaultFont.wrapLines(text, GameCanvas.canvasWidth - this.margin * 3);
        this.lineCount = TextUtil.defaultFont.wrapToList(text, GameCanvas.canvasWidth - this.margin * 3).size();
        System.out.println(new StringBuffer("line value:").append(this.lineCount).toString());
        super.leftCommand = leftCommand;
        super.rightCommand = rightCommand;
        GameCanvas.currentScreen = this;
    }
    
    @Override
    public final void paint(final Graphics graphics) {
        Font.drawTextBox(graphics, this.margin, GameCanvas.canvasHeight - 85 - BaseScreen.footerHeight - this.lineCount * 13, GameCanvas.canvasWidth - (this.margin << 1), 80 + this.lineCount * 13, this.lines);
        TextUtil.defaultFont.drawString(graphics, new StringBuffer().append(this.firstField.label).append(": ").toString(), this.firstField.x - this.labelWidth - 5, this.firstField.y + 5, 0);
        this.firstField.paint(graphics);
        TextUtil.defaultFont.drawString(graphics, new StringBuffer().append(this.secondField.label).append(": ").toString(), this.secondField.x - this.labelWidth - 5, this.secondField.y + 5, 0);
        this.secondField.paint(graphics);
        super.paint(graphics);
    }
    
    @Override
    public final void handleKey(final int keyCode) {
        if (this.activeField == 0) {
            this.firstField.handleKey(keyCode);
        }
        else {
            this.secondField.handleKey(keyCode);
        }
        super.handleKey(keyCode);
    }
    
    @Override
    public final void update() {
        if (GameCanvas.keyStates[2]) {
            this.activeField = 0;
        }
        if (GameCanvas.keyStates[8]) {
            this.activeField = 1;
        }
        if (this.activeField == 0) {
            this.firstField.focused = true;
            this.secondField.focused = false;
            this.scrollHeight = this.firstField.scrollMax;
            this.firstField.update();
        }
        else {
            this.firstField.focused = false;
            this.secondField.focused = true;
            this.scrollHeight = this.secondField.scrollMax;
            this.secondField.update();
        }
        if (GameCanvas.pointerPressed && GameCanvas.pointerReleased) {
            if (GameCanvas.pointerInRect(this.firstField.x, this.firstField.y, this.firstField.width, this.firstField.height)) {
                this.activeField = 0;
            }
            if (GameCanvas.pointerInRect(this.secondField.x, this.secondField.y, this.secondField.width, this.secondField.height)) {
                this.activeField = 1;
            }
        }
        super.update();
    }
    
    @Override
    public final void onEvent(final int n, final Object o) {
    }
}

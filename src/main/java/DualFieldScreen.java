public final class DualFieldScreen extends BaseScreen implements ScreenListener
{
    private String[] lines;
    public Settings firstPanel;
    public Settings secondPanel;
    private int margin;
    private int activePanel;
    private int lineCount;
    private int labelWidth;

    public DualFieldScreen(final String firstLabel, final String secondLabel) {
        this.labelWidth = ((TextUtil.defaultFont.textWidth(firstLabel) > TextUtil.defaultFont.textWidth(secondLabel)) ? TextUtil.defaultFont.textWidth(firstLabel) : TextUtil.defaultFont.textWidth(secondLabel));
        this.margin = 40;
        this.activePanel = 0;
        if (GameCanvas.canvasWidth <= 176) {
            this.margin = 10;
        }
        this.firstPanel = new Settings();
        this.firstPanel.x = this.margin + this.labelWidth + 10;
        this.firstPanel.y = GameCanvas.canvasHeight - 2 * BaseScreen.lineHeight - 50;
        this.firstPanel.width = GameCanvas.canvasWidth - 2 * this.margin - this.labelWidth - 20;
        this.firstPanel.height = BaseScreen.lineHeight + 2;
        this.firstPanel.focused = true;
        this.firstPanel.label = firstLabel;
        this.secondPanel = new Settings();
        this.secondPanel.x = this.margin + this.labelWidth + 10;
        this.secondPanel.y = GameCanvas.canvasHeight - BaseScreen.lineHeight - 43;
        this.secondPanel.width = GameCanvas.canvasWidth - 2 * this.margin - this.labelWidth - 20;
        this.secondPanel.height = BaseScreen.lineHeight + 2;
        this.secondPanel.label = secondLabel;
        this.scrollHeight = this.firstPanel.scrollMax;
    }
    
    public final void setContent(final String text, final Camera leftCommand, final Camera rightCommand, final int firstCursor, final int secondCursor) {
        this.firstPanel.setText("");
        this.firstPanel.setCursor(firstCursor);
        this.secondPanel.setText("");
        this.secondPanel.setCursor(secondCursor);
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
        TextUtil.defaultFont.drawString(graphics, new StringBuffer().append(this.firstPanel.label).append(": ").toString(), this.firstPanel.x - this.labelWidth - 5, this.firstPanel.y + 5, 0);
        this.firstPanel.paint(graphics);
        TextUtil.defaultFont.drawString(graphics, new StringBuffer().append(this.secondPanel.label).append(": ").toString(), this.secondPanel.x - this.labelWidth - 5, this.secondPanel.y + 5, 0);
        this.secondPanel.paint(graphics);
        super.paint(graphics);
    }
    
    @Override
    public final void handleKey(final int n) {
        if (this.activePanel == 0) {
            this.firstPanel.handleKey(n);
        }
        else {
            this.secondPanel.handleKey(n);
        }
        super.handleKey(n);
    }
    
    @Override
    public final void update() {
        if (GameCanvas.keyStates[2]) {
            this.activePanel = 0;
        }
        if (GameCanvas.keyStates[8]) {
            this.activePanel = 1;
        }
        if (this.activePanel == 0) {
            this.firstPanel.focused = true;
            this.secondPanel.focused = false;
            this.scrollHeight = this.firstPanel.scrollMax;
            this.firstPanel.update();
        }
        else {
            this.firstPanel.focused = false;
            this.secondPanel.focused = true;
            this.scrollHeight = this.secondPanel.scrollMax;
            this.secondPanel.update();
        }
        if (GameCanvas.pointerPressed && GameCanvas.pointerReleased) {
            if (GameCanvas.pointerInRect(this.firstPanel.x, this.firstPanel.y, this.firstPanel.width, this.firstPanel.height)) {
                this.activePanel = 0;
            }
            if (GameCanvas.pointerInRect(this.secondPanel.x, this.secondPanel.y, this.secondPanel.width, this.secondPanel.height)) {
                this.activePanel = 1;
            }
        }
        super.update();
    }
    
    @Override
    public final void onEvent(final int n, final Object o) {
    }
}

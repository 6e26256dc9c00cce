import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class OverlayManager
{
    public static boolean unlocked = false;
    public static boolean active = false;
    private static long messageInterval = 19875;
    private static long lastMessageTime = 0;
    private static long lastAlertTime = 0;
    private static long alertInterval = 1000;
    private static boolean showNames = false;
    public static int labelRange = 0;
    
    public static String timestamp() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return new StringBuffer().append(" [").append(calendar.get(Calendar.HOUR_OF_DAY)).append(":").append(calendar.get(Calendar.MINUTE)).append(":").append(calendar.get(Calendar.SECOND)).append("]").toString();
    }
    
    public static String fromCodes(final int[] array) {
        String string = "";
        for (int i = 0; i < array.length; ++i) {
            string = String.valueOf(new StringBuffer().append(string).append((char)(array[i] + 33)));
        }
        return string;
    }
    
    public static void handleHotkey(final String command) {
        if (command.equals(Strings.HEAL_COMMAND) && OverlaySettings.autoHeal) {
            triggerAction((byte)0);
            return;
        }
        if (command.equals(Strings.POTION_COMMAND) && OverlaySettings.autoUse) {
            triggerAction((byte)2);
        }
    }
    
    private static String nameOf(final ItemType itemType) {
        return ItemType.itemTypes[itemType.typeIndex].name;
    }
    
    public static void handleCommand(final String command) {
        if (!OverlayManager.active) {
            if (command.toLowerCase().equals(new String(new byte[] { 109, 118, 105, 101, 116, 110, 97, 109, 46, 110, 101, 116 })) || command.toLowerCase().equals(new String(new byte[] { 109, 118, 105, 101, 116, 110, 97, 109, 99, 104, 97, 109, 110, 101, 116 }))) {
                OverlayManager.unlocked = OverlayManager.active = true;
            }
            return;
        }
        if (command.equals(fromCodes(new int[] { 77, 83 }))) {
            new BattleScreen().dispatchCommand(110020, null);
        }
        else if (command.equals(fromCodes(new int[] { 67, 83 }))) {
            GameState.getInstance().y += 100;
        }
        else if (command.equals(fromCodes(new int[] { 74, 66 }))) {
            GameState.getInstance().y -= 100;
        }
        else if (command.equals(fromCodes(new int[] { 68, 64, 83 }))) {
            triggerAction((byte)0);
        }
    }
    
    protected static void sendMessage(final String text) {
        AlertBox.showAlert(new StringBuffer().append(fromCodes(new int[] { 33, 7808, 77, -1, 85, 7882, 64, -1, 67, 216, 77, 70, -1 })).append(text).toString());
    }
    
    // Only triggers the action when its setting is enabled.
    private static void triggerAction(final byte action) {
        switch (action) {
            case 0: {
                if (!OverlaySettings.autoHeal) {
                    return;
                }
                break;
            }
            case 1: {
                if (!OverlaySettings.lowHpAlert) {
                    return;
                }
                break;
            }
            case 2: {
                if (!OverlaySettings.autoUse) {
                    return;
                }
                break;
            }
        }
        OverlaySettings.trigger(action);
    }
    
    public static void renderOverlay(final Graphics graphics) {
        if (!OverlayManager.active) return;

        if (OverlaySettings.lowHpAlert && GameState.getInstance().hp > 0 && GameState.getInstance().hp < GameState.getInstance().maxHp / 2 && System.currentTimeMillis() - lastAlertTime > alertInterval) {
            lastAlertTime = System.currentTimeMillis();
            triggerAction((byte) 1);
        }

        final int color = graphics.g.getColor();
        if (OverlaySettings.syncMembers) {
            for (int i = 0; i < BattleScreen.actors.size(); ++i) {
                final GameState member = (GameState) BattleScreen.actors.elementAt(i);
                if (member.hp > 0 && member.partyId == GameState.getInstance().id) {
                    try {
                        final Message message = new Message((byte) 61);
                        message.dataOut.writeInt(member.id);
                        Network.getInstance().session.send(message);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (!OverlaySettings.showOverlay) return;
            if (GameState.getInstance().targetMob != null) {
                final ItemType targetMob = GameState.getInstance().targetMob;
                graphics.g.setColor(16158478);
                graphics.drawAtCamera(targetMob.x, targetMob.y - 10, GameState.getInstance().x, GameState.getInstance().y - 10);
                graphics.g.setColor(color);
            }
            if (GameState.getInstance().targetMarker != null) {
                final Marker targetMarker = GameState.getInstance().targetMarker;
                graphics.g.setColor(16158478);
                graphics.drawAtCamera(targetMarker.x, targetMarker.y - 10, GameState.getInstance().x, GameState.getInstance().y - 10);
                graphics.g.setColor(color);
            }
            int enemyCount = 0;
            int enemyFaction = -1;
            if (GameState.getInstance().faction == 4) {
                enemyFaction = 5;
            }
            else if (GameState.getInstance().faction == 5) {
                enemyFaction = 4;
            }
            OverlayManager.labelRange = 100;
            graphics.g.setColor(4172712);
            for (int j = 0; j < BattleScreen.actors.size(); ++j) {
                final GameState enemy = (GameState)BattleScreen.actors.elementAt(j);
                if (enemy.faction == enemyFaction && enemy.hp > 0) {
                    graphics.drawAtCamera(enemy.x, enemy.y - 10, GameState.getInstance().x, GameState.getInstance().y - 10);
                    ++enemyCount;
                }
            }
            graphics.g.setColor(color);
            if (enemyCount > 0) {
                if (System.currentTimeMillis() - lastMessageTime > messageInterval) {
                    lastMessageTime = System.currentTimeMillis();
                    Network.getInstance().sendMessage(new StringBuffer().append(enemyCount).append(enemyFaction == 5 ? fromCodes(new int[] { -1, 71, 7822, 66, -1, 77, 71, 7818, 77, -1, 70, 72, 7810, 13, 13, 13 }) : fromCodes(new int[] { -1, 65, 7808, 66, 71, -1, 77, 71, 7818, 77, -1, 70, 72, 7810, 13, 13, 13 })).toString());
                }
                return;
            }
            String mobList = "";
            for (int l = 0; l < BattleScreen.mobs.size(); ++l) {
                final ItemType itemType = (ItemType)BattleScreen.mobs.elementAt(l);
                if (!itemType.finished && itemType.kind > 0 && itemType.x > 0 && itemType.y > 0) {
                    switch (itemType.kind) {
                        case 1: {
                            mobList = new StringBuffer().append(mobList).append(fromCodes(new int[] { 83, 72, 77, 71, -1, 64, 77, 71, -1 })).append(OverlayManager.showNames ? nameOf(itemType) : itemType.name).append(fromCodes(new int[] { 11, -1 })).toString();
                            graphics.g.setColor(15793945);
                            break;
                        }
                        case 2: {
                            mobList = new StringBuffer().append(mobList).append(fromCodes(new int[] { 83, 71, 7878, -1, 75, 264, 77, 71, -1 })).append(OverlayManager.showNames ? nameOf(itemType) : itemType.name).append(fromCodes(new int[] { 11, -1 })).toString();
                            graphics.g.setColor(9102855);
                            break;
                        }
                        case 3: {
                            mobList = new StringBuffer().append(mobList).append(fromCodes(new int[] { 83, 191, -1, 83, 71, 217, -1 })).append(OverlayManager.showNames ? nameOf(itemType) : itemType.name).append(fromCodes(new int[] { 11, -1 })).toString();
                            graphics.g.setColor(504030);
                            break;
                        }
                    }
                    graphics.drawAtCamera(itemType.x, itemType.y - 10, GameState.getInstance().x, GameState.getInstance().y - 10);
                }
            }
            if (System.currentTimeMillis() - lastMessageTime > messageInterval && mobList.length() > 1) {
                final String text = new StringBuffer().append(fromCodes(new int[] { 58, 15, 23, 17, 18, 60, -1 })).append(mobList.substring(0, mobList.length() - 2)).toString();
                lastMessageTime = System.currentTimeMillis();
                Network.getInstance().sendMessage(text);
                OverlayManager.showNames = !OverlayManager.showNames;
            }

    }

}

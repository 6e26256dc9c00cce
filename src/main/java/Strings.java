/**
 * Fixed captions; HEAL_COMMAND and POTION_COMMAND name the overlay's heal and potion requests.
 */
public final class Strings
{
    public static final String OK = "OK";
    public static final String HEAL_COMMAND = "Heal";
    public static final String POTION_COMMAND = "Potion";
}

/*
 * Holds one shared instance of each screen and a static pointer to the active one. Screens switch
 * by passing X.init() to setGameState, because every shown init returns its own object. The
 * pointer stays null until it is first set.
 */
package states;

public class GSM {
    
    private static GameState gameState;    
    
    public static final MenuState MENU_STATE = new MenuState();
    public static final IntroState INTRO_STATE = new IntroState();    
    public static final PostIntroState POST_INTRO_STATE = new PostIntroState();
    public static final PrePlayState PRE_PLAY_STATE = new PrePlayState();
    public static final TransitionalState TRANSITIONAL_STATE = new TransitionalState();
    public static final PlayState PLAY_STATE = new PlayState();
    
    public static GameState getGameState() {
        return gameState;
    }
    
    public static void setGameState(GameState gameState) {
        GSM.gameState = gameState;
    }
    
}

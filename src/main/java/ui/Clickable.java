/*
 * Callback that receives (true, false) on a press and (false, true) on a release.
 */
package ui;

public interface Clickable {

    void onClick(boolean pressed, boolean released);

}

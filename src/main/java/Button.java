/*
 * Draws an image button and remembers where it was drawn and how large it is, so that a later
 * click can be tested against that area. check must follow a draw, since until then position and
 * size are zero and no click can hit. A hit briefly shows the pressed image over the button.
 */
import java.awt.Image;

class Button {
	int ox, oy, w, h, icon = 0;
	Image[] gx, gb;
	ZApplet za;
	Button(ZApplet z, Image[] gx, int i) {
		icon = i;
		za = z;
		this.gx = gx;
		gb = gx;
	}
	Button(ZApplet z, Image[] gx, Image[] gb, int i) {
		icon = i;
		za = z;
		this.gx = gx;
		this.gb = gb;
	}
	final void draw(int x, int y) {
		ox = x;
		oy = y;
		za.getG().drawImage(gb[icon], x, y, za);
		w = gb[icon].getWidth(za);
		h = gb[icon].getHeight(za);
	}
	/**
	 * Returns this button's icon index on a hit, else -1; the right and bottom edges are
	 * exclusive.
	 */
	final int check(int x, int y) {
		int temp = -1;
		if (x >= ox && y >= oy && x < ox + w && y < oy + h) {
			temp = icon;
		}
		if (temp > -1) {
			za.getG().drawImage(za.scale(gx[11], w, h), ox, oy, za);
			za.done();
			za.repaint();
			za.pause(10);
		}
		return temp;
	}
}

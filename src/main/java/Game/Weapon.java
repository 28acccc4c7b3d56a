/*
 * Draws an aiming weapon from a sprite sheet and turns touch or key input into a shot angle and
 * power level for Arrow. The frame index packs both values: column = 3-degree angle step, row =
 * power, so frame = column + Power_Level * GC.MaxCol_man1. Press and drag recompute the angle with
 * atan and the power from drag distance. Release inside the allowed band copies the power into
 * Arrow and starts it. Layout branches on portrait versus landscape, and most state is static so
 * Arrow and GameCanvas can read it.
 */
package Game;

import SolroTra.InverseAngleLib;
import SolroTra.SolroTra_2;

import Templet.GameCanvas;
import Templet.LoadingCanvas;
import Templet.MenuCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Weapon {

    GameCanvas GC;
    Arrow arrow;
    public static int Weapon_Frame_Number, Power_Level;
    public static double Man1_W, Man1_H;
    public Image image_man1, image_weapon;
    public Sprite sprite_man1, sprite_weapon;
    public static int Weapon_Land_X, Weapon_Land_Y; //LANDSCAPE
    public static int Weapon_Port_X, Weapon_Port_Y; //PORTRAIT
    public static int Land_X, Land_Y, Port_X, Port_Y;
    public static final int angle_range = 30;
    boolean angle_change = true;
    boolean power_change = true;
    int BotmRectStact = 50;
    public static int MaxPowerLevel = 100;
    int BottumRectBotMargin = 80;
    int count = 0;
    int TimerCount = 0;
    int IncreasLodingRect = 4;
    int Space = 10;

    SolroTra_2 solroTra;

    public Weapon(GameCanvas G) {
        GC = G;
        arrow = new Arrow(GC);
        // The man image is 10% of the game screen width by about 17% of its height; each weapon
        // sheet cell is scaled to the same size in LoadImages.
        Man1_W = GC.game_screenW * 0.1;
        Man1_H = GC.game_screenH * 0.17222222;
        
        solroTra = new SolroTra_2(GC);
    }

    public void SetInitials() {
        // Starts on the last column of power row 0.
        Weapon_Frame_Number = GC.MaxCol_man1 - 1;
        Weapon_Land_X = 0;
        // Reads GC.CellH_man1, which LoadImages assigns, so LoadImages must run first for the
        // weapon to sit exactly on the bottom margin.
        Weapon_Land_Y = GC.game_screenH - GC.BottomSpace - GC.CellH_man1;
        Weapon_Port_X = GC.BottomSpace;
        Weapon_Port_Y = 0;

        Land_X = 0;
        Land_Y = GC.game_screenH - GC.BottomSpace;
        Port_X = GC.BottomSpace;
        Port_Y = 0;
    }

    public void LoadImages() {
        image_man1 = null;
        image_weapon = null;
        sprite_weapon = null;
        sprite_man1 = null;
        // If any load or scale throws, the message is printed and fields assigned before the
        // failure keep their values; the rest stay null from the reset above.
        try {
            image_man1 = LoadingCanvas.scaleImage(Image.createImage("/res/game/image_man1.png"), (int) Man1_W, (int) Man1_H);
            image_weapon = Image.createImage("/res/game/image_weapon.png");

            // Sizes are truncated to int before multiplying, so the sheet is an exact multiple of
            // one cell and the divisions below give whole cells.
            int Tempx = (int) Man1_W;
            int Tempy = (int) Man1_H;
            Tempx *= GC.true_MaxCol_man1;
            Tempy *= GC.true_MaxRow_man1;
            image_weapon = LoadingCanvas.scaleImage(image_weapon, Tempx, Tempy);

            sprite_man1 = new Sprite(image_man1, image_man1.getWidth(), image_man1.getHeight());

            GC.CellW_man1 = image_weapon.getWidth() / GC.true_MaxCol_man1;
            GC.CellH_man1 = image_weapon.getHeight() / GC.true_MaxRow_man1;

            sprite_weapon = new Sprite(image_weapon, GC.CellW_man1, GC.CellH_man1);

        } catch (Exception e) {
            System.out.println("LOAD IMAGE ERROR IN WEAPON CLASS");
        }
    }

    public void EmptySpace() {
        image_man1 = null;
        image_weapon = null;
        sprite_weapon = null;
        sprite_man1 = null;
    }

    public void DrawWeapon(Graphics g) {
        // Keeps the frame inside 0..119, since power and angle arithmetic can push it past the
        // sheet.
        if (Weapon_Frame_Number > 119) {
            Weapon_Frame_Number = 119;
        }
        if (Weapon_Frame_Number < 0) {
            Weapon_Frame_Number = 0;
        }
        sprite_weapon.setFrame(Weapon_Frame_Number);
        if (GC.screenH > GC.screenW) { //Portrait
            sprite_weapon.setPosition(Weapon_Port_X, Weapon_Port_Y);
            // In portrait the same sheet is rotated a quarter turn instead of using separate
            // frames.
            sprite_weapon.setTransform(Sprite.TRANS_ROT90); //ROTATE 90 DEGREES CLOCKWISE
        } else {
            sprite_weapon.setPosition(Weapon_Land_X, Weapon_Land_Y);
            sprite_weapon.setTransform(Sprite.TRANS_NONE);
        }
        sprite_weapon.paint(g);
        if (GC.screenH < GC.screenW) { // LANDSCAPE
            Draw_Land_Power_Level(g);
        } else {
            Draw_Port_Power_Level(g);
        }

    }

    public void Draw_Land_Power_Level(Graphics g) {
        count = Power_Level;
        // Recomputed every frame from the ad image height so the bar moves with the ad; in
        // landscape it is the bar's y, in portrait its offset from the right edge.
        BottumRectBotMargin = MenuCanvas.addImg.getHeight() + 4 * Space - MenuCanvas.AdsHeightDisplacement;
        g.setColor(255, 255, 0);
        // Width is Power_Level * 33 + 1, so power 0 draws 1 pixel and power 3 draws 100, filling
        // the outline of width MaxPowerLevel.
        g.fillRect(Space, BottumRectBotMargin, count * 33 + 1, 5);
        g.setColor(0, 0, 0);
        g.drawRect(Space, BottumRectBotMargin, MaxPowerLevel, 5);
        g.setColor(255, 255, 0);
    }

    public void Draw_Port_Power_Level(Graphics g) {
        count = Power_Level;
        BottumRectBotMargin = MenuCanvas.addImg.getHeight() + 4 * Space - MenuCanvas.AdsHeightDisplacement;
        g.setColor(255, 255, 0);
        g.fillRect(GC.screenW - BottumRectBotMargin, Space, 5, count * 33 + 1);
        g.setColor(0, 0, 0);
        g.drawRect(GC.screenW - BottumRectBotMargin, Space, 5, MaxPowerLevel);
        g.setColor(255, 255, 0);
    }

    public void OnWeaponPressed(int x, int y) {
        // Makes the next Find_Power_Level call reset power to 0 and anchor on the press position.
        power_change = true;
        if (GC.screenH > GC.screenW) {
            Find_Port_Weapon_Angle(x, y, Port_X, Port_Y);
        } else {
            Find_Land_Weapon_Angle(x, y, Land_X, Land_Y);
        }
    }

    public void OnWeaponReleased(int x, int y) {
        if (GC.screenH > GC.screenW) {
            // Fires only when the release is inside the band between the two BottomSpace margins,
            // measured on x in portrait and y in landscape.
            if (x > GC.BottomSpace && x < GC.game_screenH - GC.BottomSpace) {
                SetArrowAndProjectile();
            }
        } else {
            if (y > GC.BottomSpace && y < GC.game_screenH - GC.BottomSpace) {
                SetArrowAndProjectile();
            }

        }
    }

    public void OnWeaponDragged(int x, int y) {
        if (GC.screenH > GC.screenW) {
            Find_Port_Weapon_Angle(x, y, Port_X, Port_Y);
        } else {
            Find_Land_Weapon_Angle(x, y, Land_X, Land_Y);
        }
    }

    public static int Power_Drag_Position, variable2;
    public static int Power_Drag_Step = 10;

    /**
     * Each move of more than Power_Drag_Step (10) pixels away from the last anchor changes power
     * by one and moves the anchor. Moving 11 px toward smaller coordinates raises power, toward
     * larger lowers it. Power stays between 0 and MaxRow_man1 - 1.
     */
    public void Find_Power_Level(int Current_x) {
        if (power_change) {
            Power_Level = 0;
            Power_Drag_Position = Current_x;
            power_change = false;
        }

        if (Power_Drag_Position - Power_Drag_Step > Current_x) {
            if (Power_Level < GC.MaxRow_man1 - 1) {
                Power_Level++;
            }
            Power_Drag_Position = Current_x;
        }
        if (Power_Drag_Position + Power_Drag_Step < Current_x) {
            if (Power_Level > 0) {
                Power_Level--;
            }
            Power_Drag_Position = Current_x;

        }

        // Adds the power row offset only while the result stays below 89.
        if (Weapon_Frame_Number + Power_Level * GC.MaxCol_man1 < 89) {
            Weapon_Frame_Number += Power_Level * GC.MaxCol_man1;
        }
    }

    public void Find_Land_Weapon_Angle(int Current_x, int Current_y, int Weapon_X, int Weapon_Y) {
        float initial_angle = 90.0f;
        float P;
        float B;
        float angle;
        double tempangle;
        // Requiring Current_x > Weapon_X keeps B positive, so P / B never divides by zero and the
        // angle lies between -90 and 90 degrees.
        if (Current_x > Weapon_X && Current_y < GC.game_screenH - GC.BottomSpace && Current_y > GC.BottomSpace) {
            Find_Power_Level(Current_x);
            // Screen y grows downward, so P is positive when the touch is above the weapon pivot.
            P = Weapon_Y - Current_y;
            B = Current_x - Weapon_X;
            tempangle = InverseAngleLib.atan(P / B);
            angle = Arrow.Weapon_Angle = (float) Math.toDegrees(tempangle);
            // Walks 3-degree buckets down from 90: bucket i is (87 - 3i, 90 - 3i]. For angle 80,
            // buckets 0 to 2 miss, i = 3 matches (78, 81], giving column 3. Clearing angle_change
            // then stops later iterations from overwriting it. Angles below every bucket leave the
            // frame unchanged.
            for (int i = 0; i < GC.MaxCol_man1; i++) {
                if (angle <= initial_angle && angle > initial_angle - 3.0f) {
                    if (angle_change == true || initial_angle == 90.0f) {
                        if (initial_angle == 90.0f) {
                            Weapon_Frame_Number = 0 + Power_Level * GC.MaxCol_man1;
                            Arrow.Arrow_Frame_Number = 0;
                        } else {
                            Weapon_Frame_Number = i + Power_Level * GC.MaxCol_man1;
                            Arrow.Arrow_Frame_Number = i;
                        }
                        angle_change = false;
                    }
                } else {
                    initial_angle = initial_angle - 3.0f;
                    angle_change = true;
                }
            }
        }
    }

    public void Find_Port_Weapon_Angle(int Current_x, int Current_y, int Weapon_X, int Weapon_Y) {
        float initial_angle = 90.0f;
        float P;
        float B;
        float angle;
        double tempangle;
        // Checks x against Weapon_Port_X rather than the Weapon_X argument; OnWeaponPressed and
        // OnWeaponDragged pass Port_X, which SetInitials gives the same value.
        if (Current_x > Weapon_Port_X && Current_x < GC.screenW - GC.BottomSpace && Current_y > Weapon_Y) {
            Find_Power_Level(Current_y);
            // The axes are swapped from landscape, so the angle is measured from the vertical and
            // Current_y > Weapon_Y keeps B positive.
            B = Current_y - Weapon_Y;
            P = Current_x - Weapon_X;
            
            tempangle = InverseAngleLib.atan(P / B);
            angle = Arrow.Weapon_Angle = (float) Math.toDegrees(tempangle);
            for (int i = 0; i < GC.MaxCol_man1; i++) {
                if (angle <= initial_angle && angle > initial_angle - 3.0f) {
                    if (angle_change == true || initial_angle == 90.0f) {
                        if (initial_angle == 90.0f) {
                            Weapon_Frame_Number = 0 + Power_Level * GC.MaxCol_man1;
                            Arrow.Arrow_Frame_Number = 0;
                        } else {
                            Weapon_Frame_Number = i + Power_Level * GC.MaxCol_man1;
                            Arrow.Arrow_Frame_Number = i;
                        }
                        angle_change = false;
                    }
                } else {
                    initial_angle = initial_angle - 3.0f;
                    angle_change = true;
                }
            }
        }
    }

    /**
     * Right lowers power and left raises it up to 3; each key rebuilds the frame from the selected
     * column and the current power row.
     */
    public void onRightKeyPressed(int selection_number) {
        if (Power_Level > 0) {
            Power_Level--;
        }
        Weapon_Frame_Number = selection_number + Power_Level * GC.MaxCol_man1;
    }

    public void onLeftKeyPressed(int selection_number) {
        if (Power_Level < 3) {
            Power_Level++;
        }
        Weapon_Frame_Number = selection_number + Power_Level * GC.MaxCol_man1;
    }

    public void onUpKeyPressed(int selection_number) {
        Weapon_Frame_Number = selection_number + Power_Level * GC.MaxCol_man1;
    }

    public void onDownKeyPressed(int selection_number) {
        Weapon_Frame_Number = selection_number + Power_Level * GC.MaxCol_man1;
    }

    public void onOkKeyPressed(int selection_number) {
        // Column 0 gives 3 * MaxCol_man1 degrees, and each later column is 3 degrees less.
        Arrow.Weapon_Angle = (GC.MaxCol_man1 - selection_number) * 3;
        Arrow.Arrow_Frame_Number = selection_number;
    }

    public void SetArrowAndProjectile() {
        // Power must be copied to Arrow before it is reset to 0 below.
        Arrow.Weapon_Power_Level = Power_Level;
        GC.Can_Through_Next = false;
        solroTra.Initialize_All();
        arrow.startTimer();
        // Resets to frame 29 with power 0 once the shot has started.
        Weapon_Frame_Number = 29;
        Power_Level = 0;
    }
}

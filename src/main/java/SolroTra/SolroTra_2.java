/*
 * Simulates an arrow's parabolic flight and tests it against a target at the far screen edge, in
 * either landscape or portrait layout. Initialize_All reads the shot's angle and power from Arrow
 * and then calls Projectile_Time_Range_Height. That method derives flight time, range and step
 * times, pre-scans the whole path for a hit, and then starts the arrow animation. On each
 * animation step, the *_X_Y methods place the arrow and call Show_Animation_*, which act only if
 * the pre-scan latched a collision. State is shared with Arrow and Target through public static
 * fields, so Initialize_All must run before any step method.
 */
package SolroTra;

import Game.Arrow;
import Game.Target;

import Templet.GameCanvas;
import Templet.MenuCanvas;

public class SolroTra_2 {

    GameCanvas GC;
    Target target;
    /**
     * Latched by the first collision the pre-scan finds; while it is true, later collision checks
     * do nothing. Initialize_All resets it.
     */
    public static boolean Target_Hit = false;
    /**
     * Set by a collision check and consumed once by Show_Animation_Land or Show_Animation_Port,
     * which clear it so the hit sequence fires a single time.
     */
    public static boolean Got_Sprites_Colision = false;
    public static int Current_ScreenH, Current_ScreenW;
    public static int Current_X, Current_Y, Collision_X, Collision_Y;
    public static float Current_Angle, Current_Speed;
    public static double MaxAngleSpriteRange, Range, Height_Max, Time_of_Flight, Current_Time, Collision_Current_Time;
    public static double Gravity = 10.0;

    public SolroTra_2(GameCanvas g) {
        GC = g;
        target = new Target(GC);
    }

    public void Initialize_All() {
        Current_ScreenH = GC.game_screenH;
        Current_ScreenW = GC.game_screenW;
        Target_Hit = false;
        if (GC.screenH < GC.screenW) { // LANDSCAPE MODE
            Current_X = 0;
            Current_Y = GC.game_screenH - MenuCanvas.addImg.getHeight(); //EXCLUDING THE BANNER PART
        } else {
            Current_X = MenuCanvas.addImg.getHeight();    //EXCLUDING THE BANNER PART
            Current_Y = 0;
        }
        Current_Angle = Arrow.Weapon_Angle;
        // Power level maps linearly to launch speed: level 0 gives 20 and level 1 gives 50.
        Current_Speed = Arrow.Weapon_Power_Level * 30 + 20;
        // Number of animation steps the flight is split into; Current_Time divides the flight time
        // by it.
        MaxAngleSpriteRange = GC.MaxCol_Arrows - 2 * Arrow.Arrow_Frame_Number;
        Projectile_Time_Range_Height();

    }

    public void Projectile_Time_Range_Height() {
        Time_of_Flight = (2 * Current_Speed * Math.sin(Math.toRadians(Current_Angle))) / Gravity; //time of flight
        Current_Time = Time_of_Flight / MaxAngleSpriteRange;    //time per arrow sprite step
        // Timer period is the step time in hundredths, truncated; e.g. a flight time of 7.071 over
        // 50 steps gives 14.
        Arrow.TimerSpeed = (int) (Current_Time * 100f);

        Range = ((Current_Speed * Current_Speed) * Math.sin(2 * Math.toRadians(Current_Angle))) / Gravity;    //range
        // Range equals v cos(angle) times flight time, so one step of this time moves the
        // horizontal distance by exactly one unit. E.g. speed 50 at 45 degrees gives flight time
        // 7.071, range 250 and 0.02828 per step, and 0.02828 times the horizontal speed 35.36 is
        // 1.
        Collision_Current_Time = Time_of_Flight / Range; // time to scan each pixel

        Height_Max = ((Current_Speed * Current_Speed) * Math.sin(Math.toRadians(Current_Angle)) * Math.sin(Math.toRadians(Current_Angle))) / Gravity;    //maximum height
        if (GC.screenH < GC.screenW) { // LANDSCAPE MODE
            Projectile_Land();
        } else {
            Projectile_Port();
        }
        // Animation starts only after the pre-scan, so Got_Sprites_Colision is already decided
        // when the first step is drawn.
        Arrow.ArrowAnimate = true;

    }

    /**
     * Places the arrow at step Time_Fraction using the per-sprite step time. Y comes from y = x
     * tan(angle) - g x^2 / (2 v^2 cos^2(angle)) at the truncated X, and is flipped against
     * game_screenH because screen Y grows downward. Overwrites Current_X and Current_Y.
     */
    public void Projectile_Land_X_Y(int Time_Fraction) {
        Current_X = (int) ((Current_Speed * Math.cos(Math.toRadians(Current_Angle))) * Current_Time * Time_Fraction);
        Current_Y = (int) ((Current_X * Math.tan(Math.toRadians(Current_Angle))) - (Gravity * Current_X * Current_X) / (2f * Current_Speed * Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Math.cos(Math.toRadians(Current_Angle))));
        Arrow.Arrow_Land_X = Current_X;
        Arrow.Arrow_Land_Y = GC.game_screenH - Current_Y;
        Show_Animation_Land(Arrow.Arrow_Land_X, Arrow.Arrow_Land_Y);
    }

    /**
     * Same computation with the axes swapped: distance runs along Y and height along X with no
     * flip, so height is measured from the left edge.
     */
    public void Projectile_Port_X_Y(int Time_Fraction) {
        Current_Y = (int) ((Current_Speed * Math.cos(Math.toRadians(Current_Angle))) * Current_Time * Time_Fraction);
        Current_X = (int) ((Current_Y * Math.tan(Math.toRadians(Current_Angle))) - (Gravity * Current_Y * Current_Y) / (2f * Current_Speed * Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Math.cos(Math.toRadians(Current_Angle))));
        Arrow.Arrow_Port_Y = Current_Y;
        Arrow.Arrow_Port_X = Current_X;
        Show_Animation_Port(Arrow.Arrow_Port_X, Arrow.Arrow_Port_Y);
    }

    public void Projectile_Land() {
        int Distance_From_Center = (int) ((GC.CellW_arrow * Math.tan(Math.toRadians(Current_Angle))) / 2);
        int Time_Fraction_Compare = 0;
        // The scan stops at the landing distance or the screen width, whichever is smaller; an
        // angle of 0 gives a range of 0 and so no scan steps.
        if (Range < GC.game_screenW) {
            Time_Fraction_Compare = (int) Range;
        } else {
            Time_Fraction_Compare = GC.game_screenW;
        }

        // Each step advances X by about one unit, so every column up to the limit is sampled.
        for (int Time_Fraction = 1; Time_Fraction <= Time_Fraction_Compare; Time_Fraction++) {
            int Projectile_X = (int) ((Current_Speed * Math.cos(Math.toRadians(Current_Angle))) * Collision_Current_Time * Time_Fraction);
            int Projectile_Y = (int) ((Projectile_X * Math.tan(Math.toRadians(Current_Angle))) - (Gravity * Projectile_X * Projectile_X) / (2f * Current_Speed * Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Math.cos(Math.toRadians(Current_Angle))));

            int Sprite_X_Anchor = Projectile_X;
            int Sprite_Y_Anchor = GC.game_screenH - Projectile_Y;

            // Second test point, one arrow cell width ahead on the same row, serving as the
            // arrow's front.
            int Sprite_X1_Anchor = Sprite_X_Anchor + GC.CellW_arrow;
            int Sprite_Y1_Anchor = Sprite_Y_Anchor;

            Check_Arrow_Target_Collision_Land(Sprite_X_Anchor, Sprite_Y_Anchor, Sprite_X1_Anchor, Sprite_Y1_Anchor);
        }
    }

    public void Projectile_Port() {
        int Distance_From_Center = (int) ((GC.CellW_arrow * Math.tan(Math.toRadians(Current_Angle))) / 2);
        int Time_Fraction_Compare = 0;
        if (Range < GC.game_screenW) {
            Time_Fraction_Compare = (int) Range;
        } else {
            Time_Fraction_Compare = GC.game_screenW;
        }

        for (int Time_Fraction = 1; Time_Fraction <= Time_Fraction_Compare; Time_Fraction++) {
            // Same one-unit sampling, here along Y.
            int Projectile_Y = (int) ((Current_Speed * Math.cos(Math.toRadians(Current_Angle))) * Collision_Current_Time * Time_Fraction);
            int Projectile_X = (int) ((Projectile_Y * Math.tan(Math.toRadians(Current_Angle))) - (Gravity * Projectile_Y * Projectile_Y) / (2f * Current_Speed * Current_Speed * Math.cos(Math.toRadians(Current_Angle)) * Math.cos(Math.toRadians(Current_Angle))));

            int Sprite_X_Anchor = Projectile_X;
            int Sprite_Y_Anchor = Projectile_Y;
            
            int Sprite_X1_Anchor = Sprite_X_Anchor + GC.CellW_arrow;
            int Sprite_Y1_Anchor = Sprite_Y_Anchor;

            Check_Arrow_Target_Collision_Port(Sprite_X_Anchor, Sprite_Y_Anchor, Sprite_X1_Anchor, Sprite_Y1_Anchor);
        }
    }

    /**
     * The target box is the bottom-right cell, CellW_man2 by CellH_man2. The front point is tested
     * first, then the back. If both lie inside, the back point's coordinates overwrite the
     * front's, because the second test still runs within the same call.
     */
    public void Check_Arrow_Target_Collision_Land(int Arrow_Anchor_X, int Arrow_Anchor_Y, int Arrow_Anchor_X1, int Arrow_Anchor_Y1) {
        if (Target_Hit == false) {
            if (Arrow_Anchor_X1 <= GC.game_screenW && Arrow_Anchor_X1 >= GC.game_screenW - GC.CellW_man2 && Arrow_Anchor_Y1 <= GC.game_screenH && Arrow_Anchor_Y1 >= GC.game_screenH - GC.CellH_man2) {
                Got_Sprites_Colision = true;
                Target_Hit = true;
                Collision_X = Arrow_Anchor_X1;
                Collision_Y = Arrow_Anchor_Y1;
                System.out.println("Collision_X FRONT :" + Collision_X);
                System.out.println("Collision_Y FRONT :" + Collision_Y);
            }
            if (Arrow_Anchor_X <= GC.game_screenW && Arrow_Anchor_X >= GC.game_screenW - GC.CellW_man2 && Arrow_Anchor_Y <= GC.game_screenH && Arrow_Anchor_Y >= GC.game_screenH - GC.CellH_man2) {
                Got_Sprites_Colision = true;
                Target_Hit = true;
                Collision_X = Arrow_Anchor_X;
                Collision_Y = Arrow_Anchor_Y;
                System.out.println("Collision_X BACK :" + Collision_X);
                System.out.println("Collision_Y BACK :" + Collision_Y);
            }
        }

    }

    /**
     * Portrait target box: Y within CellW_man2 of game_screenW, and X from 0 to CellH_man2 on the
     * left edge where height is measured. Uses the same front-then-back order as the landscape
     * check.
     */
    public void Check_Arrow_Target_Collision_Port(int Arrow_Anchor_X, int Arrow_Anchor_Y, int Arrow_Anchor_X1, int Arrow_Anchor_Y1) {
        if (Target_Hit == false) {
            if (Arrow_Anchor_Y1 <= GC.game_screenW && Arrow_Anchor_Y1 >= GC.game_screenW - GC.CellW_man2 && Arrow_Anchor_X1 >= 0 && Arrow_Anchor_X1 <= GC.CellH_man2) {
                Got_Sprites_Colision = true;
                Target_Hit = true;
                Collision_Y = Arrow_Anchor_Y1;
                Collision_X = Arrow_Anchor_X1;
                System.out.println("Collision_X FRONT :" + Collision_X);
                System.out.println("Collision_Y FRONT :" + Collision_Y);
            }
            if (Arrow_Anchor_Y <= GC.game_screenW && Arrow_Anchor_Y >= GC.game_screenW - GC.CellW_man2 && Arrow_Anchor_X >= 0 && Arrow_Anchor_X <= GC.CellH_man2) {
                Got_Sprites_Colision = true;
                Target_Hit = true;
                Collision_Y = Arrow_Anchor_Y;
                Collision_X = Arrow_Anchor_X;
                System.out.println("Collision_X BACK :" + Collision_X);
                System.out.println("Collision_Y BACK :" + Collision_Y);
            }
        }

    }

    /**
     * Runs on each animation step and acts only when the arrow's current point is in the target
     * box and a collision was latched. It then classifies the hit band, stops the arrow, resets
     * its step counter, blocks the next throw, and starts the target's animation and timer. z only
     * feeds the debug print.
     */
    public void Show_Animation_Land(int x, int y) {
        int z = GC.game_screenW - GC.CellW_man2;
        if (x >= GC.game_screenW - GC.CellW_man2 && x < GC.game_screenW && y >= (GC.game_screenH - GC.CellH_man2) && y <= GC.game_screenH) {
           
            if (Got_Sprites_Colision == true) {

                Check_Y_Of_Target_Land(Collision_Y);
                Got_Sprites_Colision = false;
                Arrow.ArrowAnimate = false;
                Arrow.TimeFraction = 0;
                Target.animate = true;
                Arrow.Can_Through_Next = false;
                System.out.println("COLLISION PORTRAIT");
                target.startTimer();
            }

        }
        System.out.println(x + "  " + GC.CellH_man2 + "   " + y + "   " + z);
    }

    public void Show_Animation_Port(int x, int y) {
        int z = GC.game_screenW - GC.CellW_man2;
        if (x <= GC.CellH_man2 && x >= 0 && y >= GC.game_screenW - GC.CellW_man2 && y < GC.game_screenW) {

            if (Got_Sprites_Colision == true) {
                // Portrait bands are measured along X, the height axis, so Collision_X is passed.
                Check_Y_Of_Target_Port(Collision_X);
                Got_Sprites_Colision = false;
                Arrow.ArrowAnimate = false;
                Arrow.TimeFraction = 0;
                Target.animate = true;
                Arrow.Can_Through_Next = false;
                System.out.println("COLLISION PORTRAIT");
                target.startTimer();

            }
        }System.out.println(x + "  " + GC.CellH_man2 + "   " + y + "   " + z);

    }

    /**
     * Splits the target height into five bands of CellH_man2/5 starting at its top edge CHECK_Y,
     * so band 0 is the top. The first band whose limit exceeds y wins, and check keeps later bands
     * from overriding it. E.g. screen height 480 and CellH_man2 100 give CHECK_Y 380 and limits
     * 400, 420 ... 480, so y 405 gives area 1. A y equal to CHECK_Y, or past the last limit when
     * integer division shortens the bands, leaves Target_area unchanged.
     */
    public void Check_Y_Of_Target_Land(int y) {
        int CHECK_Y = GC.game_screenH - GC.CellH_man2;
        System.out.println("CHECK_Y :" + CHECK_Y);
        System.out.println("current :" + y);
        boolean check = true;
        for (int i = 0; i <= 4; i++) {   // target split into five hit areas
            int x = CHECK_Y + (i + 1) * (GC.CellH_man2 / 5);
            if (y > CHECK_Y && y < x && check == true) {
                Target.Target_area = i;
                check = false;
                System.out.println("CLUE :" + i);
                System.out.println("HIGHJEST LIMIT :" + x);
            }
        }
    }

    /**
     * Bands run from X 0 in steps of CellH_man2/5 and are numbered in reverse, so points nearest
     * the left edge get area 4. E.g. with CellH_man2 100, x 15 gives area 4 and x 85 gives area 0;
     * x 0 falls in the first band because the test is inclusive.
     */
    public void Check_Y_Of_Target_Port(int x) {
        int CHECK_Y = GC.CellH_man2;
        System.out.println("CHECK_Y :" + CHECK_Y);
        System.out.println("current :" + x);
        boolean check = true;
        for (int i = 0; i <= 4; i++) {   // target split into five hit areas
            int y = (i + 1) * (GC.CellH_man2 / 5);
            if (x <= y && check == true) {
                Target.Target_area = 4 - i;
                check = false;
                System.out.println("CLUE :" + i);
                System.out.println("HIGHJEST LIMIT :" + y);
            }
        }
    }

}

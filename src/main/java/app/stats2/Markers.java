/*
 * Groups empty marker interfaces, some nested one level inside a group interface. None declares a
 * member, so a class can only implement them to be tagged, and code can test that tag with
 * instanceof. The nested ones are named through their group, such as
 * Markers.MarkerGroupW.MarkerInWA.
 */
package app.stats2;

public interface Markers {
    interface MarkerZ {
    }

    interface MarkerU {
    }

    interface MarkerN {
    }

    interface MarkerE {
    }

    interface MarkerO {
    }

    interface MarkerF {
    }

    interface MarkerK {
    }

    interface MarkerD0 {
    }

    interface MarkerG0 {
    }

    /**
     * The group declares no members itself and only serves as the enclosing name for MarkerInC.
     */
    interface MarkerGroupC {
        interface MarkerInC {
        }
    }

    interface MarkerG {
    }

    interface MarkerY {
    }

    interface MarkerX {
    }

    interface MarkerT {
    }

    interface MarkerV {
    }

    interface MarkerI0 {
    }

    interface MarkerC0 {
    }

    interface MarkerB0 {
    }

    interface MarkerK0 {
    }

    interface MarkerS {
    }

    interface MarkerM {
    }

    interface MarkerP {
    }

    interface MarkerH0 {
    }

    interface MarkerA0 {
    }

    interface MarkerF0 {
    }

    interface MarkerR {
    }

    interface MarkerGroupQ {
        interface MarkerInQ {
        }
    }

    /**
     * This group nests two markers, MarkerInWB and MarkerInWA, where the other groups nest one.
     */
    interface MarkerGroupW {
        interface MarkerInWB {
        }

        interface MarkerInWA {
        }
    }

    interface MarkerD3 {
    }

    interface MarkerGroupJ0 {
        interface MarkerInJ0 {
        }
    }

    interface MarkerA {
    }

    interface MarkerL {
    }

    interface MarkerH {
    }

    interface MarkerI {
    }

    interface MarkerB {
    }

    interface MarkerE0 {
    }

    interface MarkerGroupJ {
        interface MarkerInJ {
        }
    }
}

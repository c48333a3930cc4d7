/*
 * Has no members and implements no interface, so it handles no command.
 */
package de.norteren.core.commands;

public class Giveaway_Command
{

}

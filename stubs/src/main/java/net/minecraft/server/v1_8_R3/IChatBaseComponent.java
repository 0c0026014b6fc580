// Stand-in for a 1.8.8 server's chat component.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {

	String getText();
}

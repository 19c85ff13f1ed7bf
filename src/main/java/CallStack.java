/**
 * Bounded 1024-slot int stack: put ignores values once full, and get returns -1 when empty.
 */
class CallStack {
	int top = -1;
	int[] stack = new int[1024];
	final int get() {
		int tmp = -1;
		if (top >= 0 && top < stack.length) {
			tmp = stack[top--];
		}
		return tmp;
	}
	public final void put(int d) {
		if (top < stack.length - 1) {
			stack[++top] = d;
		}
	}
}

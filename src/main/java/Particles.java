/**
 * Holds one particle's lifetime, per-frame decay, color, position and speed. The constructor and
 * setAllNew give identical state: red color, position at the origin, and lifetime, decay and
 * speeds drawn at random from the getNew methods. Callers move the particle with setPos and count
 * down its lifetime with setLifetime. The array getters return the particle's own arrays.
 */
public class Particles {
	private float lifetime;
	private float decay;
	private float[] color = new float[3];
	private float[] position = new float[3];
	private float[] speed = new float[3];
	private boolean active;		//state of this particle
	public final float maxLifetime = 10000.0f;
	
	Particles() 
	{
		//init particle
		lifetime = getNewLifetime();
		decay = getNewDecay();
		
	    this.color[0] = 0.7f;
	    this.color[1] = 0.0f;
	    this.color[2] = 0.0f;
	    this.position[0] = 0.0f;
	    this.position[1] = 0.0f;
	    this.position[2] = 0.0f;
	    this.speed[0] = getNewXSpeed();
	    this.speed[1] = getNewYSpeed();
	    this.speed[2] = getNewZSpeed();
	    this.active = true;
	}

	/**
	 * Reuses the object for a respawn instead of allocating a new particle; position returns to
	 * the origin, so a caller placing it elsewhere must call setPos afterwards.
	 */
	public void setAllNew()
	{
		lifetime = getNewLifetime();
		decay = getNewDecay();
		
		this.color[0] = 0.7f;
	    this.color[1] = 0.0f;
	    this.color[2] = 0.0f;
	    this.position[0] = 0.0f;
	    this.position[1] = 0.0f;
	    this.position[2] = 0.0f;
	    this.speed[0] = getNewXSpeed();
	    this.speed[1] = getNewYSpeed();
	    this.speed[2] = getNewZSpeed();
	    this.active = true;
	}
	
	
	public float getNewLifetime()
	{   
		// Multiplying and dividing by 10000 cancel, so lifetime is uniform in [0, 1).
		return (float)(Math.random()*10000.0/10000.0);
	}
	
	public float getNewDecay()
	{
		// Decay lies in (0.02, 0.035], always positive, so a lifetime below 1 runs out within
		// about 29 to 50 frames.
		return 0.035f-(float)(Math.random()*150.0/10000.0);
	}
	
	public float getNewXSpeed()
	{
		// X speed lies in (-0.01, 0.01], spreading particles either way; Z uses the same range.
		return 0.010f-(float)(Math.random()*200.0/10000.0);
	}

	public float getNewYSpeed()
	{
		// Y speed lies in (0.015, 0.025], so particles always rise.
		return 0.025f-(float)(Math.random()*100.0/10000.0);
	}

	public float getNewZSpeed()
	{
		return 0.010f-(float)(Math.random()*200.0/10000.0);
	}
	
	public float getLifetime() {
		return lifetime;
	}

	public void setLifetime(float lifetime) {
		this.lifetime = lifetime;
	}

	public float getDecay() {
		return decay;
	}

	public void setDecay(float decay) {
		this.decay = decay;
	}
	
	/**
	 * Returns the internal array, so writes through it change the particle's color.
	 */
	public float[] getColor() {
		return color;
	}
	public float getColorR() {
		return color[0];
	}

	public void setColorR(float r) {
		this.color[0] = r;
	}
	
	public float getColorG() {
		return color[1];
	}

	public void setColorG(float g) {
		this.color[1] = g;
	}
	
	public float getColorB() {
		return color[2];
	}

	public void setColorB(float b) {
		this.color[2] = b;
	}
	
	/**
	 * Returns the internal array, not a copy; writing to it moves the particle.
	 */
	public float[] getPos() {
		return this. position;
	}
	
	public void setPos(float x, float y, float z) {
		this.position[0] = x;
		this.position[1] = y;
		this.position[2] = z;
	}

	public float getPosX() {
		return position[0];
	}

	public void setPosX(float xpos) {
		this.position[0] = xpos;
	}
	
	public float getPosY() {
		return position[1];
	}

	public void setPosY(float ypos) {
		this.position[1] = ypos;
	}

	public float getPosZ() {
		return position[2];
	}

	public void setPosZ(float zpos) {
		this.position[2] = zpos;
	}
	
	/**
	 * Returns the internal array, so writes through it change the particle's speed.
	 */
	public float[] getSpeed() {
		return speed;
	}

	
	public float getSpeedX() {
		return speed[0];
	}

	public void setSpeedX(float xspeed) {
		this.speed[0] = xspeed;
	}

	public float getSpeedY() {
		return speed[1];
	}

	public void setSpeedY(float yspeed) {
		this.speed[1] = yspeed;
	}
	
	public float getSpeedZ() {
		return speed[2];
	}

	public void setSpeedZ(float zspeed) {
		this.speed[2] = zspeed;
	}
	
	public boolean getActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}

/*
 * The caller invokes step() once per frame with the requested angle and the elapsed interval.
 * step() stores the folded request in position and moves target, the value getPosition() reports,
 * by one constant-acceleration kinematic step. Velocity and acceleration carry over between calls,
 * so the steps must come from successive frames of one animation.
 */
package com.belmerix.launcher3.weather.view.material;

/**
 * Eases the reported angle towards the requested one, accelerating at a fixed rate
 * and braking in time to stop on the requested angle.
 */
public class AngleAnimator extends MaterialWeatherView.RotateController
{

    /**
     * Last requested angle, already folded into [-90, 90].
     */
    private double position;
    /**
     * Eased angle returned by getPosition(). It trails position and snaps to it when the next step
     * would overshoot.
     */
    private double target;
    private double velocity;
    private double acceleration;

    public AngleAnimator(double rotation)
    {
        position = clampAngle(rotation);
        target = position;
        velocity = 0.0D;
        acceleration = 0.0D;
    }

    // Folds any angle into the range [-90, 90].
    private double clampAngle(double angle)
    {
        // Example: 250 leaves 70, which is returned as is; 120 becomes 90 - 30 = 60; -120 becomes
        // -90 - (-30) = -60. Java's % keeps the sign of the dividend, which is why negative angles
        // need their own branch.
        double remainder = angle % 180D;
        if (Math.abs(remainder) <= 90D)
        {
            return remainder;
        }
        if (remainder > 0.0D)
        {
            return 90D - (remainder - 90D);
        }
        else
        {
            return -90D - (remainder + 90D);
        }
    }

    @Override
    public double getPosition()
    {
        return target;
    }

    @Override
    public void step(double rotation, double interval)
    {
        rotation = clampAngle(rotation);
        position = rotation;
        if (rotation == target)
        {
            acceleration = 0.0D;
            velocity = 0.0D;
            return;
        }
        double offset;
        // Starts from rest when the animator is stopped or moving away from the request. With
        // interval 16, for example, target moves 0.0005625 * 256 / 2 = 0.072 and velocity becomes
        // 0.009.
        if (velocity == 0.0D || (rotation - target) * velocity < 0.0D)
        {
            byte direction;
            if (rotation > target)
            {
                direction = 1;
            } else
            {
                direction = -1;
            }
            acceleration = (double)direction * 0.0005625000000000001D;
            offset = acceleration * Math.pow(interval, 2D) / 2D;
            velocity = acceleration * interval;
        } else
        {
            // The divisor is twice the acceleration rate, so this is v²/(2a), the distance needed
            // to stop at that rate. While it is shorter than the remaining gap, the step keeps
            // accelerating.
            double brakingDistance = Math.pow(Math.abs(velocity), 2D) / 0.0011250000000000001D;
            double distance = Math.abs(position - target);
            byte direction;
            if (position > target)
            {
                direction = 1;
            } else
            {
                direction = -1;
            }
            if (brakingDistance < distance)
            {
                acceleration = (double)direction * 0.0005625000000000001D;
            } else
            {
                // Brakes with v²/(2d), the deceleration that brings velocity to zero exactly over
                // the remaining distance d. d cannot be zero here, because equal angles returned
                // earlier.
                double deceleration = Math.pow(velocity, 2D) / (Math.abs(position - target) * 2D);
                byte brakeDirection;
                if (position > target)
                {
                    brakeDirection = -1;
                } else
                {
                    brakeDirection = 1;
                }
                acceleration = (double)brakeDirection * deceleration;
            }
            offset = velocity * interval + acceleration * Math.pow(interval, 2D) / 2D;
            velocity = velocity + acceleration * interval;
        }
        // Snaps to the requested angle when this step would pass it, which also stops any
        // oscillation around it.
        if (Math.abs(offset) > Math.abs(position - target))
        {
            acceleration = 0.0D;
            velocity = 0.0D;
            target = position;
        } else
        {
            target = target + offset;
        }
    }
}
